/*
 * Keeps root directories in an insertion-ordered map keyed by id. save sets the id through
 * Stores.idFor before storing, and lookups by name scan every entry.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.system.LocalSystemConfigurationException;
import com.pb.spectrum.platform.server.config.api.system.RootDirectory;
import com.pb.spectrum.platform.server.config.persistence.api.system.LocalSystemPersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Root directories in memory, by id.
 */
public class InMemoryLocalSystemPersistenceManager implements LocalSystemPersistenceManager
{
   private final Map<String, RootDirectory> directories = new LinkedHashMap<>();

   @Override
   public RootDirectory findById(String id)
   {
      return directories.get(id);
   }

   @Override
   public RootDirectory findByName(String name) throws LocalSystemConfigurationException
   {
      // Unlike findById, which gives null for an unknown id, a name that matches no directory
      // throws LocalSystemConfigurationException.
      var directory = Stores.first(directories.values(), d -> name.equals(d.getName()));
      if (directory == null)
      {
         throw new LocalSystemConfigurationException("No root directory " + name);
      }
      return directory;
   }

   @Override
   public List<RootDirectory> findAll()
   {
      return new ArrayList<>(directories.values());
   }

   @Override
   public void deleteById(String id)
   {
      directories.remove(id);
   }

   @Override
   public RootDirectory save(RootDirectory rootDirectory)
   {
      // The id must be set before the put, since it becomes the map key.
      rootDirectory.setId(Stores.idFor(rootDirectory.getId()));
      directories.put(rootDirectory.getId(), rootDirectory);
      return rootDirectory;
   }
}
