/*
 * One row of the versions table: a version id, the id of the entity it belongs to and that
 * entity's kind, all fixed, plus a metadata map.
 */
package com.pb.spectrum.platform.server.config.api.versioning;

import com.pb.spectrum.platform.server.config.api.flow.EntityType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A row of the versions table.
 */
public class VersionDescriptor
{
   private final String versionId;
   private final String entityId;
   private final EntityType entityType;
   /**
    * Insertion-ordered and returned live, so callers add entries straight into it; it starts
    * empty, and a repeated key replaces the earlier value.
    */
   private final Map<String, String> metadata = new LinkedHashMap<>();

   public VersionDescriptor(String versionId, String entityId, EntityType entityType)
   {
      this.versionId = versionId;
      this.entityId = entityId;
      this.entityType = entityType;
   }

   public String getVersionId()
   {
      return versionId;
   }

   public String getEntityId()
   {
      return entityId;
   }

   public EntityType getEntityType()
   {
      return entityType;
   }

   public Map<String, String> getMetadata()
   {
      return metadata;
   }
}
