/*
 * Adds process flow definitions and activity data source links on top of the shared flow version
 * store. Definitions are keyed by flow name, while the inherited current and exposed maps point
 * each name at a version id, so descriptors pair a name with its current version id. Activity
 * connections are recorded per flow and activity name. They are resolved through the
 * ResourceConnectionPersistenceManager to find which current flow versions use a given
 * implementation path. Exposing requires a current version, and check-in fails unless the id was
 * checked out.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.api.metadata.activity.ProcessFlowActivityInfo;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowConfigurationException;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowDefinition;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowDescriptor;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowVersionDefinition;
import com.pb.spectrum.platform.server.config.persistence.api.connection.ResourceConnectionPersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.processflow.JobActivityDataSourcePersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.processflow.ProcessFlowPersistenceException;
import com.pb.spectrum.platform.server.config.persistence.api.processflow.ProcessFlowPersistenceManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Process flows and their versions in memory.
 */
public class InMemoryProcessFlowPersistenceManager extends InMemoryFlowPersistenceManager<ProcessFlowVersionDefinition>
         implements ProcessFlowPersistenceManager, JobActivityDataSourcePersistenceManager
{
   private final Map<String, ProcessFlowDefinition> definitions = new LinkedHashMap<>();
   /**
    * Maps flow name to activity name to the connection names that activity uses. listConnected
    * reads it, and save and delete of ProcessFlowActivityInfo write it.
    */
   private final Map<String, Map<String, List<String>>> activityConnections = new LinkedHashMap<>();
   private final ResourceConnectionPersistenceManager connections;

   public InMemoryProcessFlowPersistenceManager(InMemoryVersionMetadataPersistenceManager versionsTable,
            ResourceConnectionPersistenceManager connections)
   {
      super(EntityType.PROCESS_FLOW, versionsTable);
      this.connections = connections;
   }

   @Override
   public boolean exists(String name)
   {
      return definitions.containsKey(name);
   }

   @Override
   public ProcessFlowDefinition load(String name)
   {
      return definitions.get(name);
   }

   @Override
   public String save(ProcessFlowDefinition definition)
   {
      definition.setId(Stores.idFor(definition.getId()));
      // Definitions are keyed by name, not by the id just assigned, so saving a second definition
      // with the same name replaces the first.
      definitions.put(definition.getName(), definition);
      return definition.getId();
   }

   @Override
   public ProcessFlowDescriptor loadCurrentDescriptor(String flowName)
   {
      var versionId = current.get(flowName);
      return versionId == null ? null : new ProcessFlowDescriptor(flowName, versionId);
   }

   @Override
   public void remove(String name)
   {
      definitions.remove(name);
      // dropFlow also clears every version, the current pointer and the exposure for the name.
      dropFlow(name);
   }

   @Override
   public void expose(String name)
   {
      var versionId = current.get(name);
      if (versionId == null)
      {
         throw new ProcessFlowPersistenceException("No current version: " + name);
      }
      // The exposed entry copies the current id at this moment, and a later saveCurrent does not
      // move it. Exposure stays on the older version until expose is called again.
      exposed.put(name, versionId);
   }

   @Override
   public void unexpose(String name)
   {
      exposed.remove(name);
   }

   @Override
   public List<ProcessFlowDescriptor> list()
   {
      // A definition with no current version still appears, with a null version id.
      return definitions.keySet().stream().map(name -> new ProcessFlowDescriptor(name, current.get(name))).collect(Collectors.toList());
   }

   @Override
   public void checkIn(String id, boolean preserveCheckOut) throws ProcessFlowConfigurationException
   {
      if (!release(id, preserveCheckOut))
      {
         throw new ProcessFlowConfigurationException("Not checked out: " + id);
      }
   }

   @Override
   public List<ProcessFlowDescriptor> listDescriptors()
   {
      return list();
   }

   @Override
   public List<ProcessFlowVersionDefinition> listConnected(String implementationPath)
   {
      // Only current versions are tested. A flow matches when any connection name across its
      // activities resolves to a connection whose type path equals implementationPath. Names that
      // resolve to null are skipped.
      return Stores.select(currentVersions(), version -> activityConnections.getOrDefault(version.getName(), Map.of())
            .values().stream().flatMap(List::stream).map(connections::findByName)
            .anyMatch(connection -> connection != null && implementationPath.equals(connection.getTypePath())));
   }

   @Override
   public List<ProcessFlowDescriptor> listConnectedDescriptors(String implementationPath)
   {
      return listConnected(implementationPath).stream()
            .map(version -> new ProcessFlowDescriptor(version.getName(), version.getId())).collect(Collectors.toList());
   }

   @Override
   public ProcessFlowDescriptor getProcessFlowDescriptorById(String flowId)
   {
      var name = getNameFromId(flowId);
      return name == null ? null : new ProcessFlowDescriptor(name, flowId);
   }

   @Override
   public ProcessFlowDescriptor getProcessFlowDescriptorByName(String flowName)
   {
      return loadCurrentDescriptor(flowName);
   }

   @Override
   public void save(ProcessFlowActivityInfo info)
   {
      activityConnections.computeIfAbsent(info.getProcessFlowName(), name -> new LinkedHashMap<>())
            .put(info.getName(), info.getDataSourceConnections());
   }

   @Override
   public void delete(ProcessFlowActivityInfo info)
   {
      // For an unknown flow name the default map is a throwaway, so the call does nothing and
      // creates no entry.
      activityConnections.getOrDefault(info.getProcessFlowName(), new LinkedHashMap<>()).remove(info.getName());
   }
}
