package com.pb.spectrum.platform.server.config.persistence.api.processflow;

import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowInfo;

/**
 * Stores the pbng metadata necessary for the VMS versions table to handle ProcessFlow versions
 */
public interface ProcessFlowVersionMetadataPersistenceManager
{
   /**
    * Stores the {@link ProcessFlowInfo} for a certain versionId.
    * @param processFlowInfo Map our versionId into the M8 versions table by way of the ProcessFlowInfo
    */
   void persist(ProcessFlowInfo processFlowInfo);

   /**
    * Counterpart of persist. It removes the versions table metadata stored for this
    * ProcessFlowInfo.
    */
   void remove(ProcessFlowInfo processFlowInfo);
}
