/*
 * Keeps resource connection definitions in an insertion-ordered map keyed by id, and answers
 * lookups by name, type name or type path by scanning every entry. Each connection carries two
 * type strings that are copied from the descriptor at save time, and each finder compares against
 * exactly one of them, so using the wrong finder returns nothing rather than failing. The
 * name-based finders join a name check with a type check through named, and return the earliest
 * inserted match or null.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDescriptor;
import com.pb.spectrum.platform.server.config.persistence.api.connection.ResourceConnectionPersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Resource connections in memory, by id.
 */
public class InMemoryResourceConnectionPersistenceManager implements ResourceConnectionPersistenceManager
{
   private final Map<String, ResourceConnectionDefinition> connections = new LinkedHashMap<>();

   @Override
   public boolean exists(String connectionName, String connectionType)
   {
      // save never checks names, so several connections can share a name and type name; here two
      // or more such matches throw instead of returning true.
      int count = Stores.select(connections.values(), named(connectionName, c -> connectionType.equals(c.getTypeName()))).size();
      if (count > 1)
      {
         throw new SpectrumRuntimeException("More than one connection " + connectionName);
      }
      return count == 1;
   }

   @Override
   public ResourceConnectionDefinition findById(String connectionId)
   {
      return connections.get(connectionId);
   }

   @Override
   public ResourceConnectionDefinition findByName(String connectionName)
   {
      // Any type passes, so when several connections share this name, the earliest inserted one
      // that is still present wins.
      return Stores.first(connections.values(), named(connectionName, c -> true));
   }

   @Override
   public ResourceConnectionDefinition findByNameAndType(String connectionName, String connectionType)
   {
      // Compares the type path, not the type name. A type name such as JDBC therefore matches
      // nothing when the stored path is Jdbc.
      return Stores.first(connections.values(), named(connectionName, c -> connectionType.equals(c.getTypePath())));
   }

   @Override
   public ResourceConnectionDefinition findByNameAndConnectionType(String connectionName, ResourceConnectionType connectionType)
   {
      // Passes on the type object's name, so this finder matches the same field as
      // findByNameAndConnectionTypeName.
      return findByNameAndConnectionTypeName(connectionName, connectionType.getName());
   }

   @Override
   public ResourceConnectionDefinition findByNameAndConnectionTypeName(String connectionName, String connectionType)
   {
      return Stores.first(connections.values(), named(connectionName, c -> connectionType.equals(c.getTypeName())));
   }

   @Override
   public List<ResourceConnectionDefinition> findAll()
   {
      return new ArrayList<>(connections.values());
   }

   @Override
   public List<ResourceConnectionDefinition> findAllByTypeName(String connectionTypeName)
   {
      return Stores.select(connections.values(), c -> connectionTypeName.equals(c.getTypeName()));
   }

   @Override
   public List<ResourceConnectionDefinition> findAllByType(String typePath)
   {
      return Stores.select(connections.values(), c -> typePath.equals(c.getTypePath()));
   }

   @Override
   public ResourceConnectionDefinition save(ResourceConnectionDefinition connDef, ResourceConnectionDescriptor resourceDescriptor)
   {
      connDef.setId(Stores.idFor(connDef.getId()));
      // Type name and path are always overwritten from the descriptor, so any values set on
      // connDef beforehand are lost.
      connDef.setTypeName(resourceDescriptor.getTypeName());
      connDef.setTypePath(resourceDescriptor.getTypePath());
      // Saving under an id that is already stored replaces that entry in place. LinkedHashMap
      // keeps the original position, so iteration order does not change.
      connections.put(connDef.getId(), connDef);
      return connDef;
   }

   @Override
   public void deleteById(String connId)
   {
      connections.remove(connId);
   }

   /**
    * The short-circuit && runs the extra test only on name matches; a null name throws once the
    * store has entries.
    */
   private static Predicate<ResourceConnectionDefinition> named(String name, Predicate<ResourceConnectionDefinition> test)
   {
      return c -> name.equals(c.getName()) && test.test(c);
   }
}
