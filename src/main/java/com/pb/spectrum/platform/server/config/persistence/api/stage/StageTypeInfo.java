/*
 * Pairs a stage type's version identifier with its name; both are set once in the constructor and
 * only read afterwards.
 */
package com.pb.spectrum.platform.server.config.persistence.api.stage;

/**
 * Version metadata of a stage type.
 */
public class StageTypeInfo
{
   private final String versionId;
   private final String name;

   /**
    * Neither argument is checked, so null values are kept and returned unchanged by the getters.
    */
   public StageTypeInfo(String versionId, String name)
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
