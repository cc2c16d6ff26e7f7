/*
 * Pairs a connection type name with the class path of that type, both fixed at construction; the
 * example pairs JDBC with db.Pool.
 */
package com.pb.spectrum.platform.server.config.api.connection;

/**
 * A connection's type name and class path.
 */
public class ResourceConnectionDescriptor
{
   private final String typeName;
   private final String typePath;

   public ResourceConnectionDescriptor(String typeName, String typePath)
   {
      this.typeName = typeName;
      this.typePath = typePath;
   }

   public String getTypeName()
   {
      return typeName;
   }

   public String getTypePath()
   {
      return typePath;
   }
}
