/*
 * Wires the in-memory managers together and runs one pass through them. A dataflow and a process
 * flow are saved as current versions and recorded in one shared versions table, and the dataflow
 * is exposed. A connection named Orders is saved and tied to a process flow activity, and two
 * nested folders are stored. The last four lines print what the listing and lookup methods return
 * for that data.
 */
import com.pb.spectrum.api.metadata.activity.ProcessFlowActivityInfo;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDescriptor;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowInfo;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowVersionDefinition;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.folder.Folder;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowInfo;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowVersionDefinition;
import com.pb.spectrum.platform.server.config.persistence.memory.*;

import java.util.List;

/**
 * Stores two flows and prints what the managers return.
 */
public class Example
{
   public static void main(String[] args)
   {
      // One versions table instance is handed to both flow managers, so both work against the same
      // table.
      var versionsTable = new InMemoryVersionMetadataPersistenceManager();
      var connections = new InMemoryResourceConnectionPersistenceManager();
      var dataflows = new InMemoryDataflowPersistenceManager(versionsTable);
      var processFlows = new InMemoryProcessFlowPersistenceManager(versionsTable, connections);
      var folders = new InMemoryFolderPersistenceManager();

      var dataflow = new DataflowVersionDefinition("Geocode");
      dataflows.saveCurrent(dataflow);
      versionsTable.persist(new DataflowInfo(dataflow.getId(), "Geocode"));
      // expose looks the id up among stored versions and throws DataflowPersistenceException when
      // it is absent, so it must follow saveCurrent.
      dataflows.expose(dataflow.getId());
      connections.save(new ResourceConnectionDefinition("Orders"), new ResourceConnectionDescriptor("JDBC", "db.Pool"));
      var activity = new ProcessFlowActivityInfo("Nightly", "Load");
      // The activity's connection list is returned live, so adding Orders here changes the object
      // saved on the next line.
      activity.getDataSourceConnections().add("Orders");
      processFlows.save(activity);
      var processFlow = new ProcessFlowVersionDefinition("Nightly");
      processFlows.saveCurrent(processFlow);
      versionsTable.persist(new ProcessFlowInfo(processFlow.getId(), "Nightly"));
      // Root is stored with a null parent and Flows with parent Root; the last line asks for the
      // path Root, Flows.
      folders.persist(null, new Folder("Root"));
      folders.persist("Root", new Folder("Flows"));

      dataflows.listExposedDescriptors().forEach(d -> System.out.println("Exposed " + d.getName() + " " + d.getVersionId()));
      versionsTable.listVersions("Nightly", EntityType.PROCESS_FLOW).forEach(v -> System.out.println("Version " + v.getVersionId()));
      processFlows.listConnected("db.Pool").forEach(v -> System.out.println("Uses db.Pool: " + v.getName()));
      System.out.println("Folder " + folders.findFolderByPath(List.of("Root", "Flows")).getName());
   }
}
