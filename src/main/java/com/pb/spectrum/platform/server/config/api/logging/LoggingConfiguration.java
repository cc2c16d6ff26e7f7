/*
 * Holds the id of a logging configuration, fixed when it is built.
 */
package com.pb.spectrum.platform.server.config.api.logging;

/**
 * A logging configuration.
 */
public class LoggingConfiguration
{
   private final String id;

   public LoggingConfiguration(String id)
   {
      this.id = id;
   }

   public String getId()
   {
      return id;
   }
}
