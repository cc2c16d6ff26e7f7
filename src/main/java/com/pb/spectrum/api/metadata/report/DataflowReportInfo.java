/*
 * Pairs a dataflow report version's id with its name; both are set once in the constructor and
 * only read afterwards.
 */
package com.pb.spectrum.api.metadata.report;

/**
 * Version metadata of a dataflow report.
 */
public class DataflowReportInfo
{
   private final String versionId;
   private final String name;

   public DataflowReportInfo(String versionId, String name)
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
