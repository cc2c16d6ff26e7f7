package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.api.metadata.activity.ProcessFlowActivityInfo;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.api.metadata.report.DataflowReportInfo;
import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;
import com.pb.spectrum.platform.server.config.api.activity.ActivityTypeDefinition;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDescriptor;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowConfigurationException;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowDefinition;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowDescriptor;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowInfo;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowVersionDefinition;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.flow.FlowListDescriptor;
import com.pb.spectrum.platform.server.config.api.processflow.ActivityTypeInfo;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowConfigurationException;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowDefinition;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowDescriptor;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowInfo;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowVersionDefinition;
import com.pb.spectrum.platform.server.config.api.stage.StageTypeDefinition;
import com.pb.spectrum.platform.server.config.api.versioning.VersionDescriptor;
import com.pb.spectrum.platform.server.config.persistence.api.dataflow.DataflowPersistenceException;
import com.pb.spectrum.platform.server.config.persistence.api.processflow.ProcessFlowPersistenceException;
import com.pb.spectrum.platform.server.config.persistence.api.stage.StageTypeInfo;
import com.pb.spectrum.platform.server.config.persistence.api.versioning.VersionPersistenceException;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The flow managers joined as a caller joins them: one versions table, and the process flow
 * manager given the connection manager.
 */
class FlowPersistenceTest
{
   private final InMemoryVersionMetadataPersistenceManager versionsTable = new InMemoryVersionMetadataPersistenceManager();
   private final InMemoryResourceConnectionPersistenceManager connections = new InMemoryResourceConnectionPersistenceManager();
   private final InMemoryDataflowPersistenceManager dataflows = new InMemoryDataflowPersistenceManager(versionsTable);
   private final InMemoryProcessFlowPersistenceManager processFlows = new InMemoryProcessFlowPersistenceManager(versionsTable, connections);

   private ResourceConnectionDefinition connection(String name, String typeName, String typePath)
   {
      return connections.save(new ResourceConnectionDefinition(name), new ResourceConnectionDescriptor(typeName, typePath));
   }

   private DataflowVersionDefinition current(String name, String stage)
   {
      dataflows.save(new DataflowDefinition(name));
      DataflowVersionDefinition version = new DataflowVersionDefinition(name);
      version.getStages().add(stage);
      dataflows.saveCurrent(version);
      return version;
   }

   private List<String> names(List<FlowListDescriptor> rows)
   {
      return rows.stream().map(FlowListDescriptor::getName).collect(Collectors.toList());
   }

   private List<String> ids(List<VersionDescriptor> versions)
   {
      return versions.stream().map(VersionDescriptor::getVersionId).collect(Collectors.toList());
   }

   @Test
   void connectionsAreFoundByNameTypeNameAndTypePath()
   {
      ResourceConnectionDefinition db = connection("db", "JDBC", "com.example.Jdbc");
      connection("files", "FTP", "com.example.Ftp");
      assertEquals("com.example.Jdbc", db.getTypePath());
      assertSame(db, connections.findById(db.getId()));
      assertSame(db, connections.findByName("db"));
      assertSame(db, connections.findByNameAndType("db", "com.example.Jdbc"));
      assertNull(connections.findByNameAndType("db", "JDBC"));
      assertSame(db, connections.findByNameAndConnectionType("db", new ResourceConnectionType("JDBC")));
      assertSame(db, connections.findByNameAndConnectionTypeName("db", "JDBC"));
      assertEquals(List.of(db), connections.findAllByTypeName("JDBC"));
      assertEquals(List.of(db), connections.findAllByType("com.example.Jdbc"));
      assertTrue(connections.exists("db", "JDBC"));
      connection("db", "JDBC", "com.example.Other");
      assertThrows(SpectrumRuntimeException.class, () -> connections.exists("db", "JDBC"));
      connections.deleteById(db.getId());
      assertNull(connections.findById(db.getId()));
      assertEquals(2, connections.findAll().size());
   }

   @Test
   void dataflowDefinitionsAndVersionsAreStored()
   {
      DataflowDefinition definition = new DataflowDefinition("orders");
      assertNotNull(dataflows.save(definition));
      assertTrue(dataflows.exists("orders"));
      assertEquals(definition.getId(), dataflows.load("orders").getId());
      String draft = dataflows.addVersion(new DataflowVersionDefinition("orders"));
      assertEquals("orders", dataflows.loadVersion(draft).getName());
      assertNull(dataflows.loadCurrentDescriptor("orders"));
      DataflowVersionDefinition version = current("orders", "s");
      assertSame(version, dataflows.loadCurrent("orders"));
      assertEquals(version.getId(), dataflows.findCurrentSavedVersionId("orders"));
      assertEquals(version.getId(), dataflows.getCurrentSavedId("orders"));
      assertEquals(version.getId(), dataflows.loadCurrentDescriptor("orders").getVersionId());
      assertEquals("orders", dataflows.getNameFromId(draft));
      assertEquals(version.getId(), dataflows.list().iterator().next().getVersionId());
      dataflows.removeVersion(draft);
      assertNull(dataflows.loadVersion(draft));
      dataflows.remove("orders");
      assertFalse(dataflows.exists("orders"));
      assertNull(dataflows.loadCurrent("orders"));
      assertNull(dataflows.loadVersion(version.getId()));
   }

   @Test
   void dataflowIsExposedByVersionId()
   {
      DataflowVersionDefinition first = current("orders", "s");
      DataflowVersionDefinition second = current("orders", "s");
      dataflows.expose(first.getId());
      dataflows.expose(second.getId());
      assertTrue(dataflows.isExposed("orders"));
      assertFalse(dataflows.isVersionExposed(first.getId()));
      assertTrue(dataflows.isVersionExposed(second.getId()));
      assertSame(second, dataflows.loadExposed("orders"));
      assertEquals(List.of(second), dataflows.listExposed());
      assertEquals(second.getId(), dataflows.listExposedDescriptors().get(0).getVersionId());
      dataflows.unexpose(second.getId());
      assertFalse(dataflows.isExposed("orders"));
      assertThrows(DataflowPersistenceException.class, () -> dataflows.expose("unknown"));
   }

   @Test
   void checkInReleasesUnlessPreservedAndNeedsACheckOut() throws Exception
   {
      dataflows.checkOut("d1", "ann");
      dataflows.checkIn("d1", true);
      assertEquals("ann", dataflows.getCheckedOutUser("d1"));
      dataflows.checkIn("d1", false);
      assertNull(dataflows.getCheckedOutUser("d1"));
      assertThrows(DataflowConfigurationException.class, () -> dataflows.checkIn("d1", false));
      processFlows.checkOut("p1", "bob");
      processFlows.checkIn("p1", false);
      assertThrows(ProcessFlowConfigurationException.class, () -> processFlows.checkIn("p1", true));
   }

   @Test
   void dataflowListIsSearchedOrderedAndPaged()
   {
      for (String name : List.of("beta", "Alpha", "gamma", "alphabet"))
      {
         dataflows.save(new DataflowDefinition(name));
      }
      dataflows.expose(current("gamma", "s").getId());
      assertEquals(List.of("Alpha", "alphabet"), names(dataflows.list(0, 10, "ALPHA", "name", true)));
      assertEquals(List.of("gamma", "beta"), names(dataflows.list(0, 2, null, "name", false)));
      assertEquals(List.of("alphabet", "beta"), names(dataflows.list(1, 2, "", "name", true)));
      assertEquals("gamma", dataflows.list(0, 1, null, "exposed", false).get(0).getName());
      assertTrue(dataflows.list(3, 1, null, "exposed", true).get(0).isExposed());
      assertEquals(2, dataflows.countAll("alpha"));
      assertEquals(4, dataflows.countAll(null));
   }

   @Test
   void connectedDataflowsAndEwsInputsFollowCurrentAndExposedVersions()
   {
      DataflowVersionDefinition orders = current("orders", "geocode");
      orders.getReportTemplates().add("summary");
      current("billing", "parse").getInputs().add("geocode");
      assertEquals(Set.of("orders"), dataflows.listConnectedDataflowNamesByStage("geocode", false));
      assertEquals(Set.of("orders", "billing"), dataflows.listConnectedDataflowNamesByStage("geocode", true));
      assertEquals(orders.getId(), dataflows.listConnectedDataflowsByStage("geocode").iterator().next().getVersionId());
      assertEquals(List.of("orders"), dataflows.listConnectedDataflowsByReportTemplate("summary").stream()
            .map(DataflowDescriptor::getName).collect(Collectors.toList()));
      DataflowVersionDefinition draft = new DataflowVersionDefinition("billing");
      draft.getInputs().add("draft");
      dataflows.adjustInputsForEWS(draft);
      assertEquals(List.of("draft"), draft.getInputs());
      dataflows.expose(dataflows.findCurrentSavedVersionId("billing"));
      dataflows.adjustInputsForEWS(draft);
      assertEquals(List.of("geocode"), draft.getInputs());
   }

   @Test
   void processFlowsAreExposedByName()
   {
      ProcessFlowDefinition definition = new ProcessFlowDefinition("nightly");
      processFlows.save(definition);
      assertSame(definition, processFlows.load("nightly"));
      assertThrows(ProcessFlowPersistenceException.class, () -> processFlows.expose("nightly"));
      ProcessFlowVersionDefinition version = new ProcessFlowVersionDefinition("nightly");
      processFlows.saveCurrent(version);
      assertSame(version, processFlows.loadCurrent("nightly"));
      ProcessFlowDescriptor byId = processFlows.getProcessFlowDescriptorById(version.getId());
      assertEquals("nightly", byId.getName());
      assertEquals(version.getId(), processFlows.getProcessFlowDescriptorByName("nightly").getVersionId());
      assertEquals(version.getId(), processFlows.listDescriptors().get(0).getVersionId());
      processFlows.expose("nightly");
      assertTrue(processFlows.isVersionExposed(version.getId()));
      assertSame(version, processFlows.loadExposed("nightly"));
      processFlows.unexpose("nightly");
      assertFalse(processFlows.isExposed("nightly"));
   }

   @Test
   void activityDataSourcesConnectProcessFlowsToConnectionTypes()
   {
      connection("db", "JDBC", "com.example.Jdbc");
      connection("files", "FTP", "com.example.Ftp");
      ProcessFlowActivityInfo load = new ProcessFlowActivityInfo("nightly", "load");
      load.getDataSourceConnections().add("db");
      ProcessFlowActivityInfo fetch = new ProcessFlowActivityInfo("weekly", "fetch");
      fetch.getDataSourceConnections().add("files");
      processFlows.save(load);
      processFlows.save(fetch);
      ProcessFlowVersionDefinition nightly = new ProcessFlowVersionDefinition("nightly");
      processFlows.saveCurrent(nightly);
      processFlows.saveCurrent(new ProcessFlowVersionDefinition("weekly"));
      assertEquals(List.of(nightly), processFlows.listConnected("com.example.Jdbc"));
      assertEquals("weekly", processFlows.listConnectedDescriptors("com.example.Ftp").get(0).getName());
      processFlows.delete(load);
      assertTrue(processFlows.listConnected("com.example.Jdbc").isEmpty());
   }

   @Test
   void versionsTableHoldsEachKindOfVersionMetadata()
   {
      versionsTable.persist(new DataflowInfo("v1", "orders"));
      versionsTable.persist(new ProcessFlowInfo("v2", "orders"));
      versionsTable.persist(new ActivityTypeInfo("v3", "load"));
      versionsTable.persist(new StageTypeInfo("v4", "geocode"));
      versionsTable.persist(new DataflowReportInfo("v5", "summary"));
      assertEquals(List.of("v1"), ids(dataflows.listVersions("orders", EntityType.DATAFLOW)));
      assertEquals(List.of("v2"), ids(processFlows.listVersions("orders", EntityType.PROCESS_FLOW)));
      assertEquals(List.of("v3"), ids(versionsTable.listVersions("load", EntityType.ACTIVITY)));
      assertEquals(List.of("v4"), ids(versionsTable.listVersions("geocode", EntityType.STAGE)));
      assertEquals(List.of("v5"), ids(versionsTable.listVersions("summary", EntityType.REPORT)));
      processFlows.updateVersionMetadata("v2", "comment", "first");
      assertEquals("first", processFlows.listVersions("orders", EntityType.PROCESS_FLOW).get(0).getMetadata().get("comment"));
      assertEquals(EntityType.PROCESS_FLOW, processFlows.getEntityType(null));
      versionsTable.delete(new DataflowInfo("v1", "orders"));
      versionsTable.remove(new ProcessFlowInfo("v2", "orders"));
      versionsTable.delete(new ActivityTypeInfo("v3", "load"));
      versionsTable.delete(new StageTypeInfo("v4", "geocode"));
      versionsTable.delete(new DataflowReportInfo("v5", "summary"));
      for (String id : List.of("v1", "v2", "v3", "v4", "v5"))
      {
         assertThrows(VersionPersistenceException.class, () -> dataflows.updateVersionMetadata(id, "comment", "x"));
      }
   }

   @Test
   void stagesAndActivityTypesAreLinkedAndUnlinked()
   {
      InMemoryStagePersistenceManager stages = new InMemoryStagePersistenceManager();
      StageTypeDefinition stage = stages.save(new StageTypeDefinition("geocode"));
      stages.addRelationshipStageDataflowVersion("geocode", "v1");
      assertEquals("v1", stages.findByName("geocode").getDataflowVersionId());
      stages.removeRelationshipStageDataflowVersion("geocode");
      assertNull(stage.getDataflowVersionId());
      stages.deleteByName("geocode");
      assertNull(stages.findByName("geocode"));
      InMemoryActivityPersistenceManager activities = new InMemoryActivityPersistenceManager();
      ActivityTypeDefinition activity = activities.save(new ActivityTypeDefinition("load"));
      activities.addRelationshipActivityDataflowVersion("load", "nightly");
      assertEquals("nightly", activities.findByName("load").getProcessFlowName());
      activities.removeRelationshipActivityDataflowVersion("load");
      assertNull(activity.getProcessFlowName());
      activities.delete("load");
      assertNull(activities.findByName("load"));
   }
}
