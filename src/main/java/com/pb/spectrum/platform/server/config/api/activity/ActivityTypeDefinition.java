/*
 * Names an activity type and, separately, the process flow tied to it; the name is fixed, while
 * the process flow name starts null and can be set or cleared later.
 */
package com.pb.spectrum.platform.server.config.api.activity;

/**
 * An activity type and its process flow.
 */
public class ActivityTypeDefinition
{
   private final String name;
   private String processFlowName;

   public ActivityTypeDefinition(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return name;
   }

   public String getProcessFlowName()
   {
      return processFlowName;
   }

   public void setProcessFlowName(String processFlowName)
   {
      this.processFlowName = processFlowName;
   }
}
