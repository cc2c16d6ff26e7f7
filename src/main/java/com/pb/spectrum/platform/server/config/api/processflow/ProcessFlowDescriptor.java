/*
 * Pairs a process flow name with one of its version ids, both fixed at construction and only read
 * afterwards.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

/**
 * A process flow and one of its versions.
 */
public class ProcessFlowDescriptor
{
   private final String name;
   private final String versionId;

   public ProcessFlowDescriptor(String name, String versionId)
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
