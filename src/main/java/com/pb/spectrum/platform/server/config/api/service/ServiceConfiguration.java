/*
 * Holds only a service configuration id, null until setId assigns it.
 */
package com.pb.spectrum.platform.server.config.api.service;

/**
 * The configuration of a service.
 */
public class ServiceConfiguration
{
   private String id;

   public String getId()
   {
      return id;
   }

   public void setId(String id)
   {
      this.id = id;
   }
}
