/*
 * Keeps stage type definitions keyed by name. A stage is tied to a dataflow version by setting a
 * field on the stored definition itself, and untied by setting that field to null.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.stage.StageTypeDefinition;
import com.pb.spectrum.platform.server.config.persistence.api.stage.StagePersistenceManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stage types in memory, by name.
 */
public class InMemoryStagePersistenceManager implements StagePersistenceManager
{
   private final Map<String, StageTypeDefinition> stages = new LinkedHashMap<>();

   @Override
   public StageTypeDefinition save(StageTypeDefinition stage)
   {
      // Keyed by name, so saving another definition with the same name replaces the earlier one.
      stages.put(stage.getName(), stage);
      return stage;
   }

   @Override
   public void deleteByName(String name)
   {
      stages.remove(name);
   }

   @Override
   public StageTypeDefinition findByName(String name)
   {
      return stages.get(name);
   }

   @Override
   public void removeRelationshipStageDataflowVersion(String stageName)
   {
      // Unlinking is linking to null, which clears the stored version id.
      addRelationshipStageDataflowVersion(stageName, null);
   }

   @Override
   public void addRelationshipStageDataflowVersion(String stageName, String dataflowVersionId)
   {
      var stage = stages.get(stageName);
      // An unknown stage name is ignored without error.
      if (stage != null)
      {
         stage.setDataflowVersionId(dataflowVersionId);
      }
   }
}
