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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps process flow definitions and versions in memory, exposed by flow name, and the data source
 * connections that each flow's activities use.
 */
public class InMemoryProcessFlowPersistenceManager extends InMemoryFlowPersistenceManager<ProcessFlowVersionDefinition>
         implements ProcessFlowPersistenceManager, JobActivityDataSourcePersistenceManager
{
   private final Map<String, ProcessFlowDefinition> definitions = new LinkedHashMap<>();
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
      definitions.put(definition.getName(), definition);
      return definition.getId();
   }

   @Override
   public ProcessFlowDescriptor loadCurrentDescriptor(String flowName)
   {
      String versionId = current.get(flowName);
      return versionId == null ? null : new ProcessFlowDescriptor(flowName, versionId);
   }

   @Override
   public void remove(String name)
   {
      definitions.remove(name);
      dropFlow(name);
   }

   @Override
   public void expose(String name)
   {
      String versionId = current.get(name);
      if (versionId == null)
      {
         throw new ProcessFlowPersistenceException("Process flow " + name + " has no current version");
      }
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
      List<ProcessFlowDescriptor> result = new ArrayList<>();
      definitions.keySet().forEach(name -> result.add(new ProcessFlowDescriptor(name, current.get(name))));
      return result;
   }

   @Override
   public void checkIn(String id, boolean preserveCheckOut) throws ProcessFlowConfigurationException
   {
      if (!release(id, preserveCheckOut))
      {
         throw new ProcessFlowConfigurationException("Process flow " + id + " is not checked out");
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
      return Stores.select(currentVersions(), version -> activityConnections.getOrDefault(version.getName(), Map.of())
            .values().stream().flatMap(List::stream).map(connections::findByName)
            .anyMatch(connection -> connection != null && implementationPath.equals(connection.getTypePath())));
   }

   @Override
   public List<ProcessFlowDescriptor> listConnectedDescriptors(String implementationPath)
   {
      List<ProcessFlowDescriptor> result = new ArrayList<>();
      for (ProcessFlowVersionDefinition version : listConnected(implementationPath))
      {
         result.add(new ProcessFlowDescriptor(version.getName(), version.getId()));
      }
      return result;
   }

   @Override
   public ProcessFlowDescriptor getProcessFlowDescriptorById(String flowId)
   {
      String name = getNameFromId(flowId);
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
            .put(info.getName(), new ArrayList<>(info.getDataSourceConnections()));
   }

   @Override
   public void delete(ProcessFlowActivityInfo info)
   {
      activityConnections.getOrDefault(info.getProcessFlowName(), new LinkedHashMap<>()).remove(info.getName());
   }
}
