package com.pb.spectrum.platform.server.config.persistence.api.processflow;

import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowConfigurationException;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowDefinition;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowDescriptor;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowVersionDefinition;
import com.pb.spectrum.platform.server.config.persistence.api.exposure.ExposurePersistenceProvider;
import com.pb.spectrum.platform.server.config.persistence.api.versioning.VersionPersistenceProvider;

import java.util.Collection;
import java.util.List;

/**
 * Persistence Manager for ProcessFlow stuff.
 */
public interface ProcessFlowPersistenceManager
         extends VersionPersistenceProvider<ProcessFlowVersionDefinition>, ExposurePersistenceProvider<ProcessFlowVersionDefinition>
{
   /**
    * Checks whether a process flow with this name is stored. Exposure here is not redocumented as
    * it is for dataflows, so expose and unexpose keep the inherited name parameter.
    * isVersionExposed takes a version id.
    */
   boolean exists(String name);
   
   /**
    * Load
    *
    * @param name
    * 
    * @return the definition
    */
   ProcessFlowDefinition load(String name);
   
   /**
    * Save 
    * 
    * @param definition
    * 
    * @return the id of the saved definition
    */
   String save(ProcessFlowDefinition definition);
   
   /**
    * Load current from db.
    * 
    * @return the current version.
    */
   ProcessFlowVersionDefinition loadCurrent(String flowName);
   
   /**
    * Loads only the descriptor of the named flow's current version, not the full definition that
    * loadCurrent returns. getProcessFlowDescriptorById and getProcessFlowDescriptorByName also
    * return descriptors.
    */
   ProcessFlowDescriptor loadCurrentDescriptor(String flowName);
   
   /**
    * Save current in db.
    * 
    * @param definition
    */
   void saveCurrent(ProcessFlowVersionDefinition definition);
   
   /**
    * Remove 
    * 
    * @param name
    */
   void remove(String name);
   
   /**
    * List 
    * @return all the jobflow definitions for a flow category
    */
   Collection<ProcessFlowDescriptor> list();
   
   /**
    * Gets the name of the user that has the processflow checked out. 
    * Returns null if it is not checked out.
    * 
    * @param id
    */
   public String getCheckedOutUser(String id);
   
   /**
    * Check out
    * @param id, user
    */
   public void checkOut(String id, String user);
   
   /**
    * Check in
    * @param id, preserveCheckOut
    */
   public void checkIn(String id, boolean preserveCheckOut)
         throws ProcessFlowConfigurationException;

   /**
    * List the descriptors of all process flows.
    *
    * @return process flow descriptors
    */
   List<ProcessFlowDescriptor> listDescriptors();

   /**
    * List the process flows that use a connection that is implemented by <tt>implementationPath</tt>
    *
    * @param implementationPath path to the implementation
    *
    * @return process flow version definitions
    */
   List<ProcessFlowVersionDefinition> listConnected(String implementationPath);

   /**
    * List the descriptors of the process flows that use a connection that is implemented by <tt>implementationPath</tt>
    *
    * @param implementationPath path to the implementation
    *
    * @return process flow descriptors
    */
   public List<ProcessFlowDescriptor> listConnectedDescriptors(String implementationPath);

   /**
    * Returns if a process flow version is remotely exposed
    *
    * @param id
    * @return true/false
    */
   boolean isVersionExposed(String id);

   /**
    * Gets the descriptor associated with the process flow with the given ID.
    *
    * @param flowId   the flow ID
    * @return the process flow descriptor
    */
   ProcessFlowDescriptor getProcessFlowDescriptorById(String flowId);

   /**
    * Gets the descriptor associated with the process flow with the given name.
    *
    * @param flowName   the flow name
    * @return the process flow descriptor
    */
   public ProcessFlowDescriptor getProcessFlowDescriptorByName(String flowName);
}
