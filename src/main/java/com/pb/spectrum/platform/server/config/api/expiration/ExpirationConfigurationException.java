/*
 * Checked exception for expiration configuration errors; it carries only a message.
 */
package com.pb.spectrum.platform.server.config.api.expiration;

/**
 * An expiration configuration error.
 */
public class ExpirationConfigurationException extends Exception
{
   public ExpirationConfigurationException(String message)
   {
      super(message);
   }
}
