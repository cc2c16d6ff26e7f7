package com.pb.spectrum.api.metadata.connection;

/**
 * A type of resource connection, known by its type name.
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
