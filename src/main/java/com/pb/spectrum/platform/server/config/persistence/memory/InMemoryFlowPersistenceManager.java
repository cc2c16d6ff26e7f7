/*
 * Shared in-memory store for versioned flows, generic over the version type. Every version lives
 * in versions under its id. current and exposed map a flow name to one of those ids, so a name
 * resolves by looking up its id and then the version. Subclasses fill current through saveCurrent,
 * write exposed directly, and call dropFlow to clear a name from all three maps. Version metadata
 * listing and updates go to the shared InMemoryVersionMetadataPersistenceManager, and check-out
 * users are kept per id in checkedOut.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.exposure.ExposedEntityDescriptor;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.versioning.Version;
import com.pb.spectrum.platform.server.config.api.versioning.VersionDescriptor;
import com.pb.spectrum.platform.server.config.persistence.api.exposure.ExposurePersistenceProvider;
import com.pb.spectrum.platform.server.config.persistence.api.flow.FlowPersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.versioning.VersionPersistenceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * What the in-memory flow managers share.
 */
public abstract class InMemoryFlowPersistenceManager<V extends Version>
         implements VersionPersistenceManager<V>, ExposurePersistenceProvider<V>, FlowPersistenceManager
{
   /**
    * Versions by id. current and exposed hold ids into this map, not the versions themselves, so
    * removing a version makes those names resolve to null.
    */
   protected final Map<String, V> versions = new LinkedHashMap<>();
   protected final Map<String, String> current = new LinkedHashMap<>();
   protected final Map<String, String> exposed = new LinkedHashMap<>();
   private final Map<String, String> checkedOut = new LinkedHashMap<>();
   private final EntityType entityType;
   private final InMemoryVersionMetadataPersistenceManager versionsTable;

   protected InMemoryFlowPersistenceManager(EntityType entityType, InMemoryVersionMetadataPersistenceManager versionsTable)
   {
      this.entityType = entityType;
      this.versionsTable = versionsTable;
   }

   @Override
   public V loadVersion(String id)
   {
      return versions.get(id);
   }

   @Override
   public String addVersion(V version)
   {
      version.setId(Stores.idFor(version.getId()));
      versions.put(version.getId(), version);
      return version.getId();
   }

   @Override
   public void removeVersion(String versionId)
   {
      versions.remove(versionId);
   }

   @Override
   public EntityType getEntityType(String productId)
   {
      // The productId argument is not used: every call returns the single type this instance was
      // built with.
      return entityType;
   }

   @Override
   public List<VersionDescriptor> listVersions(String entityId, EntityType entityType)
   {
      return versionsTable.listVersions(entityId, entityType);
   }

   @Override
   public void updateVersionMetadata(String versionId, String property, String value)
   {
      versionsTable.updateVersionMetadata(versionId, property, value);
   }

   @Override
   public String getNameFromId(String flowId)
   {
      var version = versions.get(flowId);
      return version == null ? null : version.getName();
   }

   @Override
   public String getCurrentSavedId(String name)
   {
      return current.get(name);
   }

   public void saveCurrent(V definition)
   {
      // addVersion runs first, so the name points at whatever id addVersion assigned. Saving again
      // under the same name replaces the id stored for it.
      current.put(definition.getName(), addVersion(definition));
   }

   public V loadCurrent(String flowName)
   {
      // An unknown name gives a null id, and LinkedHashMap.get(null) returns null here, so the
      // result is null rather than an exception.
      return versions.get(current.get(flowName));
   }

   @Override
   public boolean isExposed(String name)
   {
      return exposed.containsKey(name);
   }

   @Override
   public V loadExposed(String name)
   {
      return versions.get(exposed.get(name));
   }

   @Override
   public List<V> listExposed()
   {
      return load(exposed.values());
   }

   @Override
   public List<ExposedEntityDescriptor> listExposedDescriptors()
   {
      List<ExposedEntityDescriptor> result = new ArrayList<>();
      exposed.forEach((name, id) -> result.add(new ExposedEntityDescriptor(name, id)));
      return result;
   }

   public boolean isVersionExposed(String id)
   {
      // Scans every exposed id, so the cost grows with the number of exposed flows.
      return exposed.containsValue(id);
   }

   public String getCheckedOutUser(String id)
   {
      return checkedOut.get(id);
   }

   public void checkOut(String id, String user)
   {
      checkedOut.put(id, user);
   }

   /**
    * Returns whether the id was checked out before the call. With preserve true the entry stays,
    * so a check-in can keep the check-out.
    */
   protected boolean release(String id, boolean preserve)
   {
      boolean held = checkedOut.containsKey(id);
      if (held && !preserve)
      {
         checkedOut.remove(id);
      }
      return held;
   }

   protected void dropFlow(String name)
   {
      // Removes every version carrying the name, not only the current one. Versions with a null
      // name are kept, because name is the receiver of equals.
      versions.values().removeIf(version -> name.equals(version.getName()));
      current.remove(name);
      exposed.remove(name);
   }

   protected List<V> currentVersions()
   {
      return load(current.values());
   }

   private List<V> load(Collection<String> ids)
   {
      // Ids whose version is gone are dropped rather than returned as null, and the result is a
      // mutable ArrayList.
      return ids.stream().map(versions::get).filter(Objects::nonNull).collect(Collectors.toCollection(ArrayList::new));
   }
}
