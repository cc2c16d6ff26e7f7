package com.pb.spectrum.platform.server.config.persistence.api.processflow;

import com.pb.spectrum.platform.server.config.api.processflow.ActivityTypeInfo;

/**
 * Stores the pbng metadata necessary for the VMS versions table to handle Activity versions.
 */
public interface ActivityTypeMetadataPersistenceManager
{
   /**
    * Stores the {@link ActivityTypeInfo} for a certain versionId
    *
    * @param info {@link ActivityTypeInfo} mapped to the given versionId.
    */
   public void persist(ActivityTypeInfo info);

   /**
    * Deletes the {@link ActivityTypeInfo} for a certain versionId
    *
    * @param info {@link ActivityTypeInfo} to be deleted
    */
   public void delete(ActivityTypeInfo info);
}
