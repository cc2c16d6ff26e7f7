/*
 * Keeps dataflow definitions by name here and leaves versions, current ids and exposed ids to the
 * shared flow base, which is given the DATAFLOW kind and the versions table. Exposure maps a flow
 * name to one version id; connected-dataflow queries test each current version's stages, report
 * templates or inputs; the paged list filters names by a case-insensitive substring, then sorts,
 * skips and limits.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.dataflow.DataflowConfigurationException;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowDefinition;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowDescriptor;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowVersionDefinition;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.flow.FlowListDescriptor;
import com.pb.spectrum.platform.server.config.persistence.api.dataflow.DataflowPersistenceException;
import com.pb.spectrum.platform.server.config.persistence.api.dataflow.DataflowPersistenceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Dataflows and their versions in memory.
 */
public class InMemoryDataflowPersistenceManager extends InMemoryFlowPersistenceManager<DataflowVersionDefinition>
         implements DataflowPersistenceManager
{
   /**
    * Keyed by definition name, so saving a second definition with an existing name replaces the
    * first.
    */
   private final Map<String, DataflowDefinition> definitions = new LinkedHashMap<>();

   public InMemoryDataflowPersistenceManager(InMemoryVersionMetadataPersistenceManager versionsTable)
   {
      super(EntityType.DATAFLOW, versionsTable);
   }

   @Override
   public boolean exists(String name)
   {
      return definitions.containsKey(name);
   }

   @Override
   public DataflowDefinition load(String name)
   {
      return definitions.get(name);
   }

   @Override
   public String save(DataflowDefinition definition)
   {
      // The id goes through Stores.idFor before the put, and the returned id is the one now on the
      // definition.
      definition.setId(Stores.idFor(definition.getId()));
      definitions.put(definition.getName(), definition);
      return definition.getId();
   }

   @Override
   public String findCurrentSavedVersionId(String flowName)
   {
      return getCurrentSavedId(flowName);
   }

   @Override
   public DataflowDescriptor loadCurrentDescriptor(String flowName)
   {
      // The current map is read as flow name to version id; a flow with no current version yields
      // null, not a descriptor.
      var versionId = current.get(flowName);
      return versionId == null ? null : new DataflowDescriptor(flowName, versionId);
   }

   @Override
   public void remove(String name)
   {
      // Removing an absent name does nothing here; dropFlow is then called with the same name.
      definitions.remove(name);
      dropFlow(name);
   }

   @Override
   public void expose(String versionId)
   {
      // The version must already be stored. Exposure is keyed by the version's name, so exposing
      // v2 of Geocode after v1 leaves Geocode mapped to v2.
      var version = versions.get(versionId);
      if (version == null)
      {
         throw new DataflowPersistenceException("No version " + versionId);
      }
      exposed.put(version.getName(), versionId);
   }

   @Override
   public void unexpose(String versionId)
   {
      // Removes the entry holding this version id; an id that is not exposed changes nothing.
      exposed.values().remove(versionId);
   }

   @Override
   public Collection<DataflowDescriptor> list()
   {
      // One descriptor per saved definition, in insertion order, with a null version id when the
      // flow has no current version.
      return definitions.keySet().stream().map(name -> new DataflowDescriptor(name, current.get(name))).collect(Collectors.toList());
   }

   @Override
   public void checkIn(String id, boolean preserve) throws DataflowConfigurationException
   {
      // A false result from release becomes a checked DataflowConfigurationException naming the
      // id.
      if (!release(id, preserve))
      {
         throw new DataflowConfigurationException("Not checked out: " + id);
      }
   }

   @Override
   public Set<String> listConnectedDataflowNamesByStage(String acceptingStageName, boolean considerFlowInputs)
   {
      // Since && binds tighter than ||, inputs count only when considerFlowInputs is true, while
      // stages always count. With it false, a version holding the stage only among its inputs is
      // left out; names go into an insertion-ordered set, so each flow appears once.
      return connected(version -> considerFlowInputs && version.getInputs().contains(acceptingStageName)
            || version.getStages().contains(acceptingStageName)).stream()
            .map(DataflowDescriptor::getName).collect(Collectors.toCollection(LinkedHashSet::new));
   }

   @Override
   public Collection<DataflowDescriptor> listConnectedDataflowsByReportTemplate(String reportTemplateName)
   {
      return connected(version -> version.getReportTemplates().contains(reportTemplateName));
   }

   @Override
   public Collection<DataflowDescriptor> listConnectedDataflowsByStage(String acceptingStageName)
   {
      return connected(version -> version.getStages().contains(acceptingStageName));
   }

   @Override
   public void adjustInputsForEWS(DataflowVersionDefinition definition)
   {
      // With an exposed version, its inputs replace the given definition's inputs; with none, the
      // definition is left alone. Copying before clear keeps the inputs when both are the same
      // list.
      var exposedVersion = loadExposed(definition.getName());
      if (exposedVersion != null)
      {
         var inputs = new ArrayList<>(exposedVersion.getInputs());
         definition.getInputs().clear();
         definition.getInputs().addAll(inputs);
      }
   }

   @Override
   public List<FlowListDescriptor> list(int offset, int limit, String searchString, String orderBy, boolean ascending)
   {
      // Any orderBy other than exposed sorts by name; with exposed, false sorts before true when
      // ascending.
      Comparator<FlowListDescriptor> order = "exposed".equals(orderBy)
            ? Comparator.comparing(FlowListDescriptor::isExposed)
            : Comparator.comparing(FlowListDescriptor::getName);
      // Sorting comes before skip and limit, so offset 10 and limit 5 return the 11th to 15th
      // matching names.
      return matching(searchString).stream()
            .map(name -> new FlowListDescriptor(name, isExposed(name)))
            .sorted(ascending ? order : order.reversed())
            .skip(offset)
            .limit(limit)
            .collect(Collectors.toCollection(ArrayList::new));
   }

   @Override
   public long countAll(String searchString)
   {
      // Uses the same filter as the paged list, so the count matches what paging can return.
      return matching(searchString).size();
   }

   private List<String> matching(String searchString)
   {
      // A null search is treated as empty, and both sides are lower-cased, so geo matches Geocode.
      var search = searchString == null ? "" : searchString.toLowerCase();
      return Stores.select(definitions.keySet(), name -> name.toLowerCase().contains(search));
   }

   private List<DataflowDescriptor> connected(Predicate<DataflowVersionDefinition> test)
   {
      // Builds each descriptor from the version's own name and id.
      return currentVersions().stream().filter(test).map(version -> new DataflowDescriptor(version.getName(), version.getId()))
            .collect(Collectors.toList());
   }
}
