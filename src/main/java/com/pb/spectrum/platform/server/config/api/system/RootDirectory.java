/*
 * Names a root directory of the local system; the name is fixed, while the id starts null until
 * setId assigns it.
 */
package com.pb.spectrum.platform.server.config.api.system;

/**
 * A root directory of the local system.
 */
public class RootDirectory
{
   private final String name;
   private String id;

   public RootDirectory(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return name;
   }

   public String getId()
   {
      return id;
   }

   public void setId(String id)
   {
      this.id = id;
   }
}
