/*
 * Pairs an exposed flow's name with the version id that is exposed, both fixed at construction.
 */
package com.pb.spectrum.platform.server.config.api.exposure;

/**
 * An exposed flow version.
 */
public class ExposedEntityDescriptor
{
   private final String name;
   private final String versionId;

   public ExposedEntityDescriptor(String name, String versionId)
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
