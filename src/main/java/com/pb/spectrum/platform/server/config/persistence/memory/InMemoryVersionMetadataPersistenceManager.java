/*
 * Holds one map of version descriptors keyed by version id, which serves as the version table for
 * dataflows, process flows, activity types, stage types and dataflow reports together. Each
 * persist overload builds a fresh descriptor from the info's version id and name, tagged with its
 * entity type. Each delete or remove drops the entry by version id alone. listVersions filters the
 * shared map by entity id and type. updateVersionMetadata writes into a stored descriptor's
 * metadata, so it fails once that version is gone.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.api.metadata.report.DataflowReportInfo;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowInfo;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.processflow.ActivityTypeInfo;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowInfo;
import com.pb.spectrum.platform.server.config.api.versioning.VersionDescriptor;
import com.pb.spectrum.platform.server.config.persistence.api.dataflow.DataflowVersionMetadataPersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.processflow.ActivityTypeMetadataPersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.processflow.ProcessFlowVersionMetadataPersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.report.DataflowReportMetadataPersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.stage.StageTypeInfo;
import com.pb.spectrum.platform.server.config.persistence.api.stage.StageTypeMetadataPersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.versioning.VersionPersistenceException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The versions table in memory.
 */
public class InMemoryVersionMetadataPersistenceManager implements DataflowVersionMetadataPersistenceManager,
         ProcessFlowVersionMetadataPersistenceManager, ActivityTypeMetadataPersistenceManager,
         StageTypeMetadataPersistenceManager, DataflowReportMetadataPersistenceManager
{
   /**
    * One map is shared by all five entity kinds, so version ids must be distinct across kinds.
    * Persisting a stage under a dataflow's version id replaces the dataflow entry.
    */
   private final Map<String, VersionDescriptor> versions = new LinkedHashMap<>();

   @Override
   public void persist(DataflowInfo dataflowInfo)
   {
      // Persisting again under the same version id replaces the descriptor, which discards any
      // metadata set through updateVersionMetadata.
      store(dataflowInfo.getVersionId(), dataflowInfo.getName(), EntityType.DATAFLOW);
   }

   @Override
   public void delete(DataflowInfo dataflowInfo)
   {
      // Removes by version id without checking the entity type, so an entry of another kind that
      // shares the id is dropped as well.
      versions.remove(dataflowInfo.getVersionId());
   }

   @Override
   public void persist(ProcessFlowInfo processFlowInfo)
   {
      store(processFlowInfo.getVersionId(), processFlowInfo.getName(), EntityType.PROCESS_FLOW);
   }

   @Override
   public void remove(ProcessFlowInfo processFlowInfo)
   {
      versions.remove(processFlowInfo.getVersionId());
   }

   @Override
   public void persist(ActivityTypeInfo info)
   {
      store(info.getVersionId(), info.getName(), EntityType.ACTIVITY);
   }

   @Override
   public void delete(ActivityTypeInfo info)
   {
      versions.remove(info.getVersionId());
   }

   @Override
   public void persist(StageTypeInfo stageType)
   {
      store(stageType.getVersionId(), stageType.getName(), EntityType.STAGE);
   }

   @Override
   public void delete(StageTypeInfo stageType)
   {
      versions.remove(stageType.getVersionId());
   }

   @Override
   public void persist(DataflowReportInfo reportMetadata)
   {
      store(reportMetadata.getVersionId(), reportMetadata.getName(), EntityType.REPORT);
   }

   @Override
   public void delete(DataflowReportInfo reportMetadata)
   {
      versions.remove(reportMetadata.getVersionId());
   }

   public List<VersionDescriptor> listVersions(String entityId, EntityType entityType)
   {
      // Entity types are compared with ==, which works for enum constants; a null entityId throws
      // once the table has entries.
      return Stores.select(versions.values(), v -> entityId.equals(v.getEntityId()) && v.getEntityType() == entityType);
   }

   public void updateVersionMetadata(String versionId, String property, String value)
   {
      var version = versions.get(versionId);
      // An unknown version id raises VersionPersistenceException instead of creating an entry.
      if (version == null)
      {
         throw new VersionPersistenceException("No version " + versionId);
      }
      // Mutates the stored descriptor's metadata map; the test reads the value back through
      // listVersions.
      version.getMetadata().put(property, value);
   }

   private void store(String versionId, String name, EntityType entityType)
   {
      // Always builds a new descriptor, so the previous one under this id and its metadata are
      // dropped.
      versions.put(versionId, new VersionDescriptor(versionId, name, entityType));
   }
}
