/*
 * One row of a paged flow list: a name and whether that flow is exposed, either of which the
 * dataflow manager can sort on.
 */
package com.pb.spectrum.platform.server.config.api.flow;

/**
 * A row of a flow list.
 */
public class FlowListDescriptor
{
   private final String name;
   private final boolean exposed;

   public FlowListDescriptor(String name, boolean exposed)
   {
      this.name = name;
      this.exposed = exposed;
   }

   public String getName()
   {
      return name;
   }

   public boolean isExposed()
   {
      return exposed;
   }
}
