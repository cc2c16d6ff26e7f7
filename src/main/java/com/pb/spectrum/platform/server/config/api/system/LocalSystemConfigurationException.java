package com.pb.spectrum.platform.server.config.api.system;

/**
 * Signals a local system configuration that can't be found.
 */
public class LocalSystemConfigurationException extends Exception
{
   public LocalSystemConfigurationException(String message)
   {
      super(message);
   }
}
