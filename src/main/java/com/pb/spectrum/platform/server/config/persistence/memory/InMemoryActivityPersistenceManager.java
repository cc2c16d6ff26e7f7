/*
 * Keeps activity type definitions in an insertion-ordered map keyed by name, and records the
 * process flow tied to an activity type by setting it on the stored definition itself.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.activity.ActivityTypeDefinition;
import com.pb.spectrum.platform.server.config.persistence.api.activity.ActivityPersistenceManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activity types in memory, by name.
 */
public class InMemoryActivityPersistenceManager implements ActivityPersistenceManager
{
   private final Map<String, ActivityTypeDefinition> activityTypes = new LinkedHashMap<>();

   @Override
   public ActivityTypeDefinition save(ActivityTypeDefinition activityTypeDef)
   {
      // A second save under the same name replaces the earlier definition; the same instance that
      // was passed in is returned.
      activityTypes.put(activityTypeDef.getName(), activityTypeDef);
      return activityTypeDef;
   }

   @Override
   public void delete(String activityTypeName)
   {
      activityTypes.remove(activityTypeName);
   }

   @Override
   public ActivityTypeDefinition findByName(String activityTypeName)
   {
      return activityTypes.get(activityTypeName);
   }

   @Override
   public void addRelationshipActivityDataflowVersion(String activityName, String processflowName)
   {
      // An unknown activity name is ignored without error, so the link is set only on definitions
      // saved earlier.
      var activityType = activityTypes.get(activityName);
      if (activityType != null)
      {
         activityType.setProcessFlowName(processflowName);
      }
   }

   @Override
   public void removeRelationshipActivityDataflowVersion(String activityName)
   {
      // Clearing is done by setting the process flow name to null through the same path.
      addRelationshipActivityDataflowVersion(activityName, null);
   }
}
