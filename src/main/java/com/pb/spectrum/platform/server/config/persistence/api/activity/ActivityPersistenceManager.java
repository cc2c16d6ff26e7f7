package com.pb.spectrum.platform.server.config.persistence.api.activity;

import com.pb.spectrum.platform.server.config.api.activity.ActivityTypeDefinition;

/**
 *
 * Activity persistence manager
 *
 */
public interface ActivityPersistenceManager
{

   /**
    * Saves the activity type and returns a definition rather than an id, unlike the flow managers'
    * save methods.
    */
   ActivityTypeDefinition save(ActivityTypeDefinition activityTypeDef);

   /**
    *
    * Deletes an activity type
    *
    * @param activityTypeName name of the activity type to delete
    */
   void delete(String activityTypeName);

   /**
    * Find an activity type by its name.
    *
    * @param activityTypeName activity type name
    *
    * @return activity type definition
    */
   ActivityTypeDefinition findByName(String activityTypeName);


   /**
    * Links the named activity to the named flow. The link is removed by activity name alone.
    */
   void addRelationshipActivityDataflowVersion(String activityName, String processflowName);

   /**
    * Takes only the activity name, so it drops that activity's link whatever flow it pointed to.
    */
   void removeRelationshipActivityDataflowVersion(String activityName);

}
