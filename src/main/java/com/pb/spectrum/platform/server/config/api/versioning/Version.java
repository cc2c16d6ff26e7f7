/*
 * Base of dataflow and process flow versions: a fixed name, which the dataflow manager keys
 * exposure by, plus an id that starts null until setId assigns it.
 */
package com.pb.spectrum.platform.server.config.api.versioning;

/**
 * A stored version of a named entity.
 */
public abstract class Version
{
   private final String name;
   private String id;

   protected Version(String name)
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
