/*
 * Describes a named resource connection whose name is fixed at construction. Its id, type name and
 * type path all start null and are filled in only through setters, so a new instance carries just
 * its name until something sets the rest.
 */
package com.pb.spectrum.platform.server.config.api.connection;

/**
 * A named resource connection.
 */
public class ResourceConnectionDefinition
{
   private final String name;
   private String id;
   private String typeName;
   private String typePath;

   public ResourceConnectionDefinition(String name)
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

   public String getTypeName()
   {
      return typeName;
   }

   public void setTypeName(String typeName)
   {
      this.typeName = typeName;
   }

   public String getTypePath()
   {
      return typePath;
   }

   public void setTypePath(String typePath)
   {
      this.typePath = typePath;
   }
}
