package com.pb.spectrum.platform.server.config.persistence.api.flow;

/**
 * Finds the name of a flow from its snapshot id and the current id of a flow from its name.
 *
 */

public interface FlowPersistenceManager
{
   /**
    * Gets the name of the flow from the snapshotId
    *
    * @param flowId
    * @return flowName
    */
   public String getNameFromId(String flowId);

   /**
    * Gets the current id from the flow name
    *
    * @param name
    * @return flow id
    */
   public String getCurrentSavedId(String name);
}
