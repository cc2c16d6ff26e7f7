/*
 * Pairs a process flow version's id with its name; the example persists one to the versions table
 * after saving the current version.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

/**
 * Version metadata of a process flow.
 */
public class ProcessFlowInfo
{
   private final String versionId;
   private final String name;

   public ProcessFlowInfo(String versionId, String name)
   {
      this.versionId = versionId;
      this.name = name;
   }

   public String getVersionId()
   {
      return versionId;
   }

   public String getName()
   {
      return name;
   }
}
