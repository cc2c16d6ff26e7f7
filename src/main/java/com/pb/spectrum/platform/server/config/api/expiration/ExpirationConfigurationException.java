package com.pb.spectrum.platform.server.config.api.expiration;

/**
 * Signals an expiration configuration that can't be created or updated.
 */
public class ExpirationConfigurationException extends Exception
{
   public ExpirationConfigurationException(String message)
   {
      super(message);
   }
}
