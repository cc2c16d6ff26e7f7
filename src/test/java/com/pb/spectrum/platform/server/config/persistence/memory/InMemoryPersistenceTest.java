/*
 * Exercises each in-memory persistence manager through its public methods. Where managers depend
 * on one another, the test wires them together the way a caller does. The dataflow and process
 * flow managers share one version table, and the process flow manager also gets the connection
 * store, so a test can write through one manager and assert through another. JUnit Jupiter creates
 * a new test instance per method by default, so each test starts with empty stores.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.g1.dcg.server.security.AccountPasswordPolicy;
import com.pb.spectrum.api.metadata.activity.ProcessFlowActivityInfo;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.api.metadata.report.DataflowReportInfo;
import com.pb.spectrum.api.setting.Setting;
import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;
import com.pb.spectrum.platform.server.common.datamanager.ProductDataMetadata;
import com.pb.spectrum.platform.server.common.reporting.ReportTemplateDefinition;
import com.pb.spectrum.platform.server.common.scheduling.GeneralTask;
import com.pb.spectrum.platform.server.config.api.activity.ActivityTypeDefinition;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDescriptor;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowConfigurationException;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowDefinition;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowInfo;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowVersionDefinition;
import com.pb.spectrum.platform.server.config.api.datamanager.ProductDataExtractionLocation;
import com.pb.spectrum.platform.server.config.api.datasource.jdbc.DataSourceDriver;
import com.pb.spectrum.platform.server.config.api.expiration.ExpirationConfiguration;
import com.pb.spectrum.platform.server.config.api.expiration.ExpirationConfigurationException;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.folder.Folder;
import com.pb.spectrum.platform.server.config.api.logging.LoggingConfiguration;
import com.pb.spectrum.platform.server.config.api.metadata.note.EntityNote;
import com.pb.spectrum.platform.server.config.api.processflow.*;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceIdentifier;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceInstance;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceModule;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceProduct;
import com.pb.spectrum.platform.server.config.api.service.ServiceConfiguration;
import com.pb.spectrum.platform.server.config.api.stage.StageTypeDefinition;
import com.pb.spectrum.platform.server.config.api.system.LocalSystemConfigurationException;
import com.pb.spectrum.platform.server.config.api.system.RootDirectory;
import com.pb.spectrum.platform.server.config.persistence.api.dataflow.DataflowPersistenceException;
import com.pb.spectrum.platform.server.config.persistence.api.folder.FolderException;
import com.pb.spectrum.platform.server.config.persistence.api.processflow.ProcessFlowPersistenceException;
import com.pb.spectrum.platform.server.config.persistence.api.stage.StageTypeInfo;
import com.pb.spectrum.platform.server.config.persistence.api.versioning.VersionPersistenceException;
import com.pb.spectrum.productsdk.api.separator.Separator;
import com.pb.spectrum.productsdk.api.separator.SeparatorKey;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.List;
import java.util.Set;

import static com.pb.spectrum.platform.server.config.api.metadata.entity.EntityType.DATAFLOW;
import static com.pb.spectrum.platform.server.config.api.metadata.entity.EntityType.PROCESS_FLOW;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Every in-memory manager, joined as a caller joins them.
 */
class InMemoryPersistenceTest
{
   /**
    * Shared by dataflows and processFlows, so versions either of them writes can be listed here.
    */
   private final InMemoryVersionMetadataPersistenceManager versionsTable = new InMemoryVersionMetadataPersistenceManager();
   private final InMemoryResourceConnectionPersistenceManager connections = new InMemoryResourceConnectionPersistenceManager();
   private final InMemoryDataflowPersistenceManager dataflows = new InMemoryDataflowPersistenceManager(versionsTable);
   /**
    * Gets the connection store so that connection names used by activities can be matched against
    * connection type paths.
    */
   private final InMemoryProcessFlowPersistenceManager processFlows = new InMemoryProcessFlowPersistenceManager(versionsTable, connections);

   private ResourceConnectionDefinition connection(String name, String typeName, String typePath)
   {
      // Goes through save, so the returned definition has an id and the descriptor's type name and
      // path.
      return connections.save(new ResourceConnectionDefinition(name), new ResourceConnectionDescriptor(typeName, typePath));
   }

   private DataflowVersionDefinition current(String name)
   {
      // Saves the flow definition, then saves a new version as current. It returns the object
      // passed to saveCurrent, from which tests read the version id.
      dataflows.save(new DataflowDefinition(name));
      var version = new DataflowVersionDefinition(name);
      dataflows.saveCurrent(version);
      return version;
   }

   @Test
   void connectionsAreFoundByNameTypeNameAndTypePath()
   {
      var db = connection("db", "JDBC", "Jdbc");
      // Two connections share the name db but differ in type name and type path.
      connection("db", "FTP", "Ftp");
      assertSame(db, connections.findByNameAndConnectionType("db", new ResourceConnectionType("JDBC")));
      // findByNameAndType compares type paths, and neither path equals JDBC, so the result is
      // null.
      assertNull(connections.findByNameAndType("db", "JDBC"));
      assertEquals(List.of(db), connections.findAllByTypeName("JDBC"));
      assertEquals(List.of(db), connections.findAllByType("Jdbc"));
      assertTrue(connections.exists("db", "JDBC"));
      // A second db with type name JDBC, differing only in path, makes exists see two matches, so
      // it throws.
      connection("db", "JDBC", "Other");
      assertThrows(SpectrumRuntimeException.class, () -> connections.exists("db", "JDBC"));
      // Order is db/Jdbc, db/Ftp, db/Other; with the first removed, the earliest remaining db has
      // path Ftp.
      connections.deleteById(db.getId());
      assertEquals("Ftp", connections.findByName("db").getTypePath());
   }

   @Test
   void dataflowVersionsAreKeptUnderTheirFlow()
   {
      // The value addVersion returns serves as a version id in getNameFromId and loadVersion
      // below.
      var draft = dataflows.addVersion(new DataflowVersionDefinition("a"));
      var version = current("a");
      // The flow's listing reports the current version's id, not the id of the draft added before
      // it.
      assertEquals(version.getId(), dataflows.list().iterator().next().getVersionId());
      assertEquals("a", dataflows.getNameFromId(draft));
      // Removing the flow by name also drops its versions, so the draft can no longer be loaded.
      dataflows.remove("a");
      assertFalse(dataflows.exists("a"));
      assertNull(dataflows.loadVersion(draft));
   }

   @Test
   void dataflowIsExposedByVersionId()
   {
      var first = current("a");
      var second = current("a");
      dataflows.expose(second.getId());
      // Exposing the first version after the second leaves the second unexposed, so at most one
      // version of a is exposed at a time.
      dataflows.expose(first.getId());
      assertFalse(dataflows.isVersionExposed(second.getId()));
      assertEquals(List.of(first), dataflows.listExposed());
      dataflows.unexpose(first.getId());
      assertTrue(dataflows.listExposedDescriptors().isEmpty());
      // Exposing an unknown version id throws.
      assertThrows(DataflowPersistenceException.class, () -> dataflows.expose("x"));
   }

   @Test
   void checkInReleasesUnlessPreservedAndNeedsACheckOut() throws Exception
   {
      dataflows.checkOut("d", "ann");
      // Checking in with true keeps the check-out, so the user is still reported afterwards.
      dataflows.checkIn("d", true);
      assertEquals("ann", dataflows.getCheckedOutUser("d"));
      dataflows.checkIn("d", false);
      // The check-in with false released d, so another check-in with no check-out throws.
      assertThrows(DataflowConfigurationException.class, () -> dataflows.checkIn("d", false));
      // A dataflow check-out does not count for process flows, which raise their own exception
      // type.
      assertThrows(ProcessFlowConfigurationException.class, () -> processFlows.checkIn("d", true));
   }

   @Test
   void dataflowListIsSearchedOrderedAndPaged()
   {
      List.of("b", "c", "ab").forEach(name -> dataflows.save(new DataflowDefinition(name)));
      // Four flows exist: b, c and ab saved plainly, and Ab saved with an exposed current version.
      dataflows.expose(current("Ab").getId());
      // Search AB matches ab and Ab regardless of case. With false the order is descending, and ab
      // sorts after Ab in character order, so ab comes first.
      assertEquals("ab", dataflows.list(0, 9, "AB", "name", false).get(0).getName());
      // With true the order is ascending, Ab, ab, b, c; skipping 2 and taking 1 yields b.
      var page = dataflows.list(2, 1, null, "name", true);
      assertEquals(1, page.size());
      assertEquals("b", page.get(0).getName());
      // An empty search sorted on exposed with false puts the one exposed flow, Ab, first.
      assertEquals("Ab", dataflows.list(0, 9, "", "exposed", false).get(0).getName());
      // Search a ignores case, so it counts ab and Ab.
      assertEquals(2, dataflows.countAll("a"));
   }

   @Test
   void connectedDataflowsAndEwsInputsFollowCurrentAndExposedVersions()
   {
      // The current version of a uses stage s, the current version of b takes s as an input, and
      // b's current version, changed in place after loading, references report template r.
      current("a").getStages().add("s");
      current("b").getInputs().add("s");
      dataflows.loadCurrent("b").getReportTemplates().add("r");
      // The two expected sets show the flag widening the match from stage use to stage use plus
      // inputs, which adds b.
      assertEquals(Set.of("a"), dataflows.listConnectedDataflowNamesByStage("s", false));
      assertEquals(Set.of("a", "b"), dataflows.listConnectedDataflowNamesByStage("s", true));
      assertEquals(1, dataflows.listConnectedDataflowsByStage("s").size());
      assertEquals("b", dataflows.listConnectedDataflowsByReportTemplate("r").iterator().next().getName());
      // While b has no exposed version, adjustInputsForEWS leaves the draft's inputs as x.
      var draft = new DataflowVersionDefinition("b");
      draft.getInputs().add("x");
      dataflows.adjustInputsForEWS(draft);
      assertEquals(List.of("x"), draft.getInputs());
      // Once b's current saved version is exposed, the draft's inputs are replaced by that
      // version's inputs, so x becomes s.
      dataflows.expose(dataflows.findCurrentSavedVersionId("b"));
      dataflows.adjustInputsForEWS(draft);
      assertEquals(List.of("s"), draft.getInputs());
   }

   @Test
   void processFlowsAreExposedByName()
   {
      processFlows.save(new ProcessFlowDefinition("p"));
      // A flow with no current version cannot be exposed.
      assertThrows(ProcessFlowPersistenceException.class, () -> processFlows.expose("p"));
      var version = new ProcessFlowVersionDefinition("p");
      processFlows.saveCurrent(version);
      assertEquals("p", processFlows.getProcessFlowDescriptorById(version.getId()).getName());
      assertEquals(version.getId(), processFlows.listDescriptors().get(0).getVersionId());
      // Exposing and unexposing take the flow name, while exposure is checked by version id.
      processFlows.expose("p");
      assertTrue(processFlows.isVersionExposed(version.getId()));
      processFlows.unexpose("p");
      assertFalse(processFlows.isVersionExposed(version.getId()));
   }

   @Test
   void activityDataSourcesConnectProcessFlowsToConnectionTypes()
   {
      connection("db", "JDBC", "Jdbc");
      // Activity load of flow p uses connection db, whose type path is Jdbc.
      var load = new ProcessFlowActivityInfo("p", "load");
      load.getDataSourceConnections().add("db");
      processFlows.save(load);
      processFlows.saveCurrent(new ProcessFlowVersionDefinition("q"));
      processFlows.saveCurrent(new ProcessFlowVersionDefinition("p"));
      // Asking by type path Jdbc finds p and not q, which has no such activity.
      assertEquals("p", processFlows.listConnectedDescriptors("Jdbc").get(0).getName());
      // No connection has type path Ftp, so nothing is connected.
      assertTrue(processFlows.listConnected("Ftp").isEmpty());
      // Deleting the activity removes the only link from p to Jdbc.
      processFlows.delete(load);
      assertTrue(processFlows.listConnected("Jdbc").isEmpty());
   }

   @Test
   void versionsTableHoldsEachKindOfVersionMetadata()
   {
      // Five kinds share the name a but use distinct version ids, so no entry overwrites another.
      versionsTable.persist(new DataflowInfo("v1", "a"));
      versionsTable.persist(new ProcessFlowInfo("v2", "a"));
      versionsTable.persist(new ActivityTypeInfo("v3", "a"));
      versionsTable.persist(new StageTypeInfo("v4", "a"));
      versionsTable.persist(new DataflowReportInfo("v5", "a"));
      // processFlows reads the shared versionsTable, so it lists v2 for a as a process flow.
      assertEquals("v2", processFlows.listVersions("a", EntityType.PROCESS_FLOW).get(0).getVersionId());
      // dataflows updates the report version v5 through the same table, and the value is read back
      // from the table directly.
      dataflows.updateVersionMetadata("v5", "k", "x");
      assertEquals("x", versionsTable.listVersions("a", EntityType.REPORT).get(0).getMetadata().get("k"));
      // Each kind is removed through its own overload; process flows use remove rather than
      // delete.
      versionsTable.delete(new DataflowInfo("v1", "a"));
      versionsTable.remove(new ProcessFlowInfo("v2", "a"));
      versionsTable.delete(new ActivityTypeInfo("v3", "a"));
      versionsTable.delete(new StageTypeInfo("v4", "a"));
      versionsTable.delete(new DataflowReportInfo("v5", "a"));
      // All five ids are now gone, so updating any of them throws.
      for (String id : List.of("v1", "v2", "v3", "v4", "v5"))
      {
         assertThrows(VersionPersistenceException.class, () -> dataflows.updateVersionMetadata(id, "k", "x"));
      }
   }

   @Test
   void stagesAndActivityTypesAreLinkedAndUnlinked()
   {
      var stages = new InMemoryStagePersistenceManager();
      stages.save(new StageTypeDefinition("s"));
      // Linking sets the stored definition's dataflow version id to v, and unlinking sets it back
      // to null.
      stages.addRelationshipStageDataflowVersion("s", "v");
      assertEquals("v", stages.findByName("s").getDataflowVersionId());
      stages.removeRelationshipStageDataflowVersion("s");
      assertNull(stages.findByName("s").getDataflowVersionId());
      stages.deleteByName("s");
      assertNull(stages.findByName("s"));
      var activities = new InMemoryActivityPersistenceManager();
      activities.save(new ActivityTypeDefinition("a"));
      // The activity link sets the stored definition's process flow name, and the unlink clears
      // it.
      activities.addRelationshipActivityDataflowVersion("a", "p");
      assertEquals("p", activities.findByName("a").getProcessFlowName());
      activities.removeRelationshipActivityDataflowVersion("a");
      assertNull(activities.findByName("a").getProcessFlowName());
      activities.delete("a");
      assertNull(activities.findByName("a"));
   }

   @Test
   void productResourcesAreFoundThroughTheModuleManager()
   {
      var modules = new InMemoryProductResourceModulePersistenceManager();
      var resources = new InMemoryProductResourcePersistenceManager(modules);
      // Products are found by name; an unknown name gives null.
      var geo = resources.save(new ProductResourceProduct("geo")).getId();
      assertEquals(geo, resources.findProduct("geo").getId());
      assertNull(resources.findProduct("tax"));
      var streets = resources.persist(new ProductResourceModule(geo, "streets")).getId();
      assertNull(resources.findModule("streets", geo));
      // Two instances named usa under geo differ in module: one uses the id of streets, the other
      // uses other.
      var usa = resources.save(new ProductResourceInstance(geo, streets, "usa"));
      resources.persist(new ProductResourceInstance(geo, "other", "usa"));
      // Lookup by module name goes through the module manager, so only the instance under streets'
      // id is returned.
      assertEquals(List.of(usa), resources.findAllByProductAndModule(geo, "streets"));
      assertEquals(usa.getId(), resources.getResourceId(geo, streets, "usa"));
      // Removing by product, module id and name leaves the other usa instance.
      resources.remove(geo, streets, "usa");
      assertEquals(1, resources.listAllInstances().size());
   }

   @Test
   void productDataListsEachProductAndComponentOnce()
   {
      var productData = new InMemoryProductDataPersistenceManager();
      productData.createProductData(new ProductDataMetadata("geo", "streets", "usa"));
      productData.createProductData(new ProductDataMetadata("geo", "streets", "can"));
      productData.createProductData(new ProductDataMetadata("tax", "rates", "usa"));
      // The entries hold products geo, geo, tax and components streets, streets, rates, so each
      // distinct list has 2.
      assertEquals(2, productData.listProducts().size());
      assertEquals(2, productData.listComponents().size());
      // With the tax entry gone, rates disappears from the components while two geo instances
      // remain.
      productData.deleteProductData(new ProductDataMetadata("tax", "rates", "usa"));
      assertEquals("streets", productData.listComponents().get(0).getName());
      assertEquals(2, productData.listInstances().size());
   }

   @Test
   void extractionLocationsAreKeptByName()
   {
      var locations = new InMemoryProductDataExtractionPersistenceManager();
      // Locations are keyed by name, so deleting local empties the list.
      locations.persist(new ProductDataExtractionLocation("local"));
      assertEquals("local", locations.findByName("local").getName());
      locations.delete("local");
      assertTrue(locations.listAll().isEmpty());
   }

   @Test
   void archiveAliasesAreUnique()
   {
      var archives = new InMemoryProductDataArchivePersistenceManager();
      archives.save("main", "/data");
      // A second save under the alias main throws and keeps the first path.
      assertThrows(SpectrumRuntimeException.class, () -> archives.save("main", "/other"));
      assertEquals("/data", archives.listArchiveLocations().get("main"));
      // delete returns the path that was removed.
      assertEquals("/data", archives.delete("main"));
      assertNull(archives.getPath("main"));
   }

   @Test
   void expirationsAreCreatedOnceAndUpdatedWhenStored() throws Exception
   {
      var expirations = new InMemoryExpirationPersistenceManager();
      var streets = new ProductResourceIdentifier("geo", "streets", "usa");
      // update needs an existing configuration for the identifier, so it throws before any create.
      assertThrows(ExpirationConfigurationException.class, () -> expirations.update(new ExpirationConfiguration(streets)));
      expirations.create(new ExpirationConfiguration(streets));
      expirations.create(new ExpirationConfiguration(new ProductResourceIdentifier("geo", "rivers", "usa")));
      // create refuses a second configuration for the same identifier.
      assertThrows(ExpirationConfigurationException.class, () -> expirations.create(new ExpirationConfiguration(streets)));
      // update replaces the stored object for streets, and listing geo and streets returns it
      // without rivers.
      var updated = new ExpirationConfiguration(streets);
      expirations.update(updated);
      assertEquals(List.of(updated), expirations.listByProductAndModule("geo", "streets"));
      // Deleting streets leaves rivers as the one remaining entry.
      expirations.delete(streets);
      assertNull(expirations.get("geo", "streets", "usa"));
      assertEquals(1, expirations.listAll().size());
   }

   @Test
   void passwordPolicyDefaultsUntilOneIsPersisted()
   {
      var policies = new InMemoryAccountPasswordPolicyPersistenceManager();
      // A policy is returned even before any persist; afterwards, the persisted object itself is
      // returned.
      assertNotNull(policies.getPolicy());
      var policy = new AccountPasswordPolicy();
      policies.persist(policy);
      assertSame(policy, policies.getPolicy());
   }

   @Test
   void separatorsAreListedByType()
   {
      var separators = new InMemoryDataServerPersistenceManager();
      var comma = new Separator(new SeparatorKey(1, ","));
      separators.save(comma);
      // This key has the same name but type 2, so listing type 1 returns comma alone.
      separators.save(new Separator(new SeparatorKey(2, ",")));
      assertEquals(List.of(comma), separators.listSeparators(1));
      // Deleting with a new but equal key works through SeparatorKey's value equality.
      separators.delete(new SeparatorKey(1, ","));
      assertNull(separators.findById(comma.getKey()));
   }

   @Test
   void foldersAreAddressedByPath()
   {
      var folders = new InMemoryFolderPersistenceManager();
      // A null parent path puts a and b at the top level.
      folders.persist(null, new Folder("a"));
      folders.persist(null, new Folder("b"));
      var c = folders.persist("/a", new Folder("c"));
      // Paths appear as /a, a/ and a/c, and all of these name the same folders.
      assertSame(c, folders.findFlowFolderByName("c", "a/"));
      // After c is renamed to d, moving /a/d under b returns the same folder object.
      folders.renameFolder("a/c", "d");
      assertSame(c, folders.moveFolder("/a/d", "b"));
      assertSame(c, folders.findFolderByPath(List.of("b", "d")));
      assertSame(c, folders.remove("b/d"));
      assertNull(folders.findFolderByPath(List.of("b", "d")));
      // Removing a path that names no folder throws FolderException.
      assertThrows(FolderException.class, () -> folders.remove("/a/x"));
   }

   @Test
   void driversAreFoundByAutoDeployedNameOnlyWhenAutoDeployed()
   {
      var drivers = new InMemoryJdbcDataSourcePersistenceManager();
      drivers.persist(new DataSourceDriver("pg", true));
      drivers.persist(new DataSourceDriver("h2", false));
      // pg is marked auto deployed and h2 is not, so the auto-deployed lookup finds pg and not h2.
      assertNotNull(drivers.findByAutoDeployedName("pg"));
      assertNull(drivers.findByAutoDeployedName("h2"));
      // Removing pg by name leaves h2.
      drivers.remove("pg");
      assertEquals(1, drivers.listDrivers().size());
   }

   @Test
   void loggingConfigurationIsOverwrittenById()
   {
      var logging = new InMemoryLoggingPersistenceManager();
      logging.save(new LoggingConfiguration("root"));
      var root = new LoggingConfiguration("root");
      // The second save with id root replaces the first, leaving one entry: the newer object.
      logging.save(root);
      assertEquals(List.of(root), logging.listLoggingConfigurations());
      logging.delete("root");
      assertNull(logging.findById("root"));
   }

   @Test
   void notesArePagedByDateAndCleanedOfOrphans()
   {
      var notes = new InMemoryEntityNotePersistenceManager();
      // Notes for a exist under two entity types, and the third note has no parent key.
      var newer = notes.save(new EntityNote("a", DATAFLOW));
      var older = notes.save(new EntityNote("a", PROCESS_FLOW));
      older.setLastModifiedDate(new Date(0));
      // Dates are older at 0 and the orphan at 1; newer's date is later, as the expected ascending
      // order implies.
      notes.save(new EntityNote(null, DATAFLOW)).setLastModifiedDate(new Date(1));
      assertSame(older, notes.findByParentKeyAndType("a", PROCESS_FLOW));
      // Ascending by date, the order is older, orphan, newer, so skipping two returns newer.
      assertEquals(List.of(newer), notes.findAll(2, 5));
      // clean drops the note with a null parent key, so older now comes first.
      notes.clean();
      assertEquals(List.of(older), notes.findAll(0, 1));
      // Deleting by parent key and type, then by id, empties the store.
      notes.deleteByParentKeyAndType("a", DATAFLOW);
      notes.deleteById(older.getId());
      assertEquals(0, notes.count());
   }

   @Test
   void reportsServicesDirectoriesAndTasksGetIds() throws Exception
   {
      var reports = new InMemoryReportConfigurationPersistenceManager();
      // Templates are built with geo and tax, and findAllByType compares product ids, so geo
      // returns its template alone.
      var report = reports.save(new ReportTemplateDefinition("geo"));
      reports.save(new ReportTemplateDefinition("tax"));
      assertEquals(List.of(report), reports.findAllByType("geo"));
      var services = new InMemoryServicePersistenceManager();
      // save assigns the service an id, and that id then finds the service until it is deleted.
      var service = services.save(new ServiceConfiguration()).getId();
      assertNotNull(services.findById(service));
      services.deleteById(service);
      assertNull(services.findById(service));
      var directories = new InMemoryLocalSystemPersistenceManager();
      // A saved root directory gets an id, while looking up a name that was never saved throws
      // instead of returning null.
      assertNotNull(directories.save(new RootDirectory("home")).getId());
      assertThrows(LocalSystemConfigurationException.class, () -> directories.findByName("tmp"));
      var tasks = new InMemoryTaskPersistenceManager();
      // daily runs on condition cron as a dataflow, and watch differs in both, so each filter
      // returns daily alone.
      var daily = tasks.save(new GeneralTask("daily", "cron", GeneralTask.RunnableType.DATAFLOW));
      tasks.save(new GeneralTask("watch", "file", GeneralTask.RunnableType.PROCESS_FLOW));
      assertSame(daily, tasks.findByName("daily"));
      assertEquals(List.of(daily), tasks.findAllByConditionType("cron"));
      assertEquals(List.of(daily), tasks.findAllByType(Set.of(GeneralTask.RunnableType.DATAFLOW)));
   }

   @Test
   void settingsAreScopedByTypeAndInstance()
   {
      var settings = new InMemorySettingPersistenceManager();
      // The scopes are server/a with port, server/b with host, and client/a with port and host.
      settings.save("server", "a", new Setting("port"));
      settings.save("server", "b", new Setting("host"));
      settings.save("client", "a", new Setting("port"));
      settings.save("client", "a", new Setting("host"));
      // host lives under server/b, not server/a, so the scoped lookup is null.
      assertNull(settings.findByApplicationAndKey("server", "a", "host"));
      settings.delete("client", "a", "host");
      // deleteAll removes both server instances, and client/a keeps port after host is deleted.
      settings.deleteAll("server");
      assertTrue(settings.findByApplication("server", "b").isEmpty());
      assertEquals(1, settings.findByApplication("client", "a").size());
   }

   @Test
   void fieldTypesAreRegisteredAndUnregistered()
   {
      var types = new InMemoryTypePersistenceManager();
      // Registering binds the name to Date.class; unregistering makes getFieldType return null
      // again.
      types.registerFieldType("date", Date.class);
      assertEquals(Date.class, types.getFieldType("date"));
      types.unregisterFieldType("date");
      assertNull(types.getFieldType("date"));
   }
}
