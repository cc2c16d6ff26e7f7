/*
 * Pairs an activity type version's id with its name; both are fixed at construction and only read
 * afterwards.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

/**
 * Version metadata of an activity type.
 */
public class ActivityTypeInfo
{
   private final String versionId;
   private final String name;

   public ActivityTypeInfo(String versionId, String name)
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
