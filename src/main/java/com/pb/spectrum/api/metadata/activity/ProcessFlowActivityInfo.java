/*
 * Holds a process flow activity's flow name, its own name and the names of the connections it
 * reads from.
 */
package com.pb.spectrum.api.metadata.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * A process flow activity and its connections.
 */
public class ProcessFlowActivityInfo
{
   private final String processFlowName;
   private final String name;
   /**
    * Returned as is by getDataSourceConnections, so callers edit this list directly; it starts
    * empty and keeps order and duplicates.
    */
   private final List<String> dataSourceConnections = new ArrayList<>();

   public ProcessFlowActivityInfo(String processFlowName, String name)
   {
      this.processFlowName = processFlowName;
      this.name = name;
   }

   public String getProcessFlowName()
   {
      return processFlowName;
   }

   public String getName()
   {
      return name;
   }

   public List<String> getDataSourceConnections()
   {
      return dataSourceConnections;
   }
}
