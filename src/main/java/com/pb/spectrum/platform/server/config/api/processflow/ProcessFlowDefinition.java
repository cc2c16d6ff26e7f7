/*
 * Names a process flow; the name is fixed at construction, while the id starts null until setId
 * assigns it.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

/**
 * A process flow, known by its name.
 */
public class ProcessFlowDefinition
{
   private final String name;
   private String id;

   public ProcessFlowDefinition(String name)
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
