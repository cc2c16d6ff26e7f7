/*
 * Pairs a dataflow name with one version id; the dataflow manager builds these with a null version
 * id when a name has no current version.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

/**
 * A dataflow and one of its versions.
 */
public class DataflowDescriptor
{
   private final String name;
   private final String versionId;

   public DataflowDescriptor(String name, String versionId)
   {
      this.name = name;
      this.versionId = versionId;
   }

   public String getName()
   {
      return name;
   }

   public String getVersionId()
   {
      return versionId;
   }
}
