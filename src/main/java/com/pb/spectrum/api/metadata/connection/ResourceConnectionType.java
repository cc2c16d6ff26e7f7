/*
 * Holds the name of a resource connection type, fixed when it is built.
 */
package com.pb.spectrum.api.metadata.connection;

/**
 * A resource connection type.
 */
public class ResourceConnectionType
{
   private final String name;

   public ResourceConnectionType(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return name;
   }
}
