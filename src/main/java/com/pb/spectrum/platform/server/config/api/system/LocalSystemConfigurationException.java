/*
 * Checked exception for local system configuration errors; it carries only a message.
 */
package com.pb.spectrum.platform.server.config.api.system;

/**
 * A local system configuration error.
 */
public class LocalSystemConfigurationException extends Exception
{
   public LocalSystemConfigurationException(String message)
   {
      super(message);
   }
}
