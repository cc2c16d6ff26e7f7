/*
 * Names a dataflow; the name is fixed and is what the dataflow manager keys definitions by, while
 * the id starts null until setId assigns it.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

/**
 * A dataflow, known by its name.
 */
public class DataflowDefinition
{
   private final String name;
   private String id;

   public DataflowDefinition(String name)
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
