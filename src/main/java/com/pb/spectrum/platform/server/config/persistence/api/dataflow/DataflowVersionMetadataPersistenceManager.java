package com.pb.spectrum.platform.server.config.persistence.api.dataflow;

import com.pb.spectrum.platform.server.config.api.dataflow.DataflowInfo;

/**
 * Stores the pbng metadata necessary for the VMS versions table to handle dataflow versions.
 */
public interface DataflowVersionMetadataPersistenceManager
{
   /**
    * Stores the {@link DataflowInfo} for a certain versionId
    *
    * @param dataflowInfo {@link DataflowInfo} mapped to the given versionId.
    */
   void persist(DataflowInfo dataflowInfo);

   /**
    * Counterpart of persist. It removes the version metadata stored for this DataflowInfo.
    */
   void delete(DataflowInfo dataflowInfo);
}
