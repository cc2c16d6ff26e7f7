package com.pb.spectrum.platform.server.config.persistence.api.dataflow;

import com.pb.spectrum.platform.server.config.api.dataflow.DataflowConfigurationException;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowDefinition;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowDescriptor;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowVersionDefinition;
import com.pb.spectrum.platform.server.config.api.flow.FlowListDescriptor;
import com.pb.spectrum.platform.server.config.persistence.api.exposure.ExposurePersistenceProvider;
import com.pb.spectrum.platform.server.config.persistence.api.versioning.VersionPersistenceProvider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Persistence Manager for Dataflow stuff.
 */
public interface DataflowPersistenceManager
         extends VersionPersistenceProvider<DataflowVersionDefinition>, ExposurePersistenceProvider<DataflowVersionDefinition>
{
   /**
    * Exists
    *
    * @param name
    * @return exists
    */
   boolean exists(String name);

   /**
    * Load
    *
    * @param name
    *
    * @return the definition
    */
   DataflowDefinition load(String name);

   /**
    * Save a dataflow definition to the db.
    *
    * @param definition
    * @return a String representing the id of the saved dataflow definition.
    */
   String save(DataflowDefinition definition);

   /**
    * Load current from db.
    *
    * @param flowName
    * @return the current version.
    */
   DataflowVersionDefinition loadCurrent(String flowName);

   /**
    * Load the id of the current definition.  This should be reserved to be used by other systems that use json delta (such as EventManager)
    * in order to ensure the most accurate result set.  Load current should be used in almost all other cases.
    *
    * @param flowName
    * @return flow id
    */
   String findCurrentSavedVersionId(String flowName);

   /**
    * Load descriptor for current version
    *
    * @apiNote this is for dataflow names only beginning with $ allowed
    *
    * @param flowName
    * @return the descriptor of the current version
    */
   DataflowDescriptor loadCurrentDescriptor(String flowName);

   /**
    * Save current in db.
    *
    * @param definition
    */
   void saveCurrent(DataflowVersionDefinition definition);

   /**
    * Remove
    *
    * @param name
    */
   void remove(String name);

   /**
    * Exposes the flow version in the db.
    *
    * @param versionId
    */
   @Override
   void expose(String versionId);

   /**
    * Both expose and unexpose narrow the inherited ExposurePersistenceProvider parameter, which is
    * documented there as a name, to a version id here. Pass the id of a dataflow version, not the
    * dataflow name. Use isVersionExposed with the same id to check the result. The inherited
    * isExposed and loadExposed still take a name.
    */
   @Override
   void unexpose(String versionId);

   /**
    * List
    *
    * @return all the dataflow definitions for a flow category
    */
   Collection<DataflowDescriptor> list();

   /**
    * Gets the name of the user that has the dataflow checked out, or null if it is not checked out.
    *
    * @param id
    * @return the name of the user that has the dataflow checked out, or null if it is not checked out.
    */
   public String getCheckedOutUser(String id);

   /**
    * Check out
    *
    * @param id
    * @param user
    */
   public void checkOut(String id, String user);

   /**
    * Check in
    *
    * @param id
    * @param preserve
    */
   void checkIn(String id, boolean preserve)
            throws DataflowConfigurationException;

   /**
    * List connected dataflow names by accepting stage name
    *
    * @param acceptingStageName accepting stage name
    * @param considerFlowInputs whether to include flows with input of dataflow type
    * @return list of dataflow names
    */
   Set<String> listConnectedDataflowNamesByStage(String acceptingStageName, boolean considerFlowInputs);

   /**
    * List connected dataflow descriptors by report template name
    *
    * @param reportTemplateName report template name
    * @return list of connected flows
    */
   Collection<DataflowDescriptor> listConnectedDataflowsByReportTemplate(String reportTemplateName);

   /**
    * List connected dataflow descriptors by accepting stage name
    *
    * @param acceptingStageName accepting stage name
    */
   Collection<DataflowDescriptor> listConnectedDataflowsByStage(String acceptingStageName);

   /**
    * Returns if a dataflow version is remotely exposed.
    *
    * @param id
    * @return true/false
    */
   boolean isVersionExposed(String id);

   /**
    * Adjusts the inputs of the definition for EWS.
    *
    * @param definition
    */
   void adjustInputsForEWS(DataflowVersionDefinition definition);

   /**
    * List
    *
    * @param offset
    * @param limit
    * @param searchString
    * @param orderBy
    * @param ascending
    * @return list of dataflows
    */
   List<FlowListDescriptor> list(int offset, int limit, String searchString, String orderBy, boolean ascending);

   /**
    * Count all
    *
    * @param searchString
    * @return count of all dataflows
    */
   long countAll(String searchString);
}
