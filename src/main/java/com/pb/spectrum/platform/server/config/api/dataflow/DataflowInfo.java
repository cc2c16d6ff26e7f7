/*
 * Pairs a dataflow version's id with its name; the example persists one to the versions table
 * right after saving the current version.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

/**
 * Version metadata of a dataflow.
 */
public class DataflowInfo
{
   private final String versionId;
   private final String name;

   public DataflowInfo(String versionId, String name)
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
