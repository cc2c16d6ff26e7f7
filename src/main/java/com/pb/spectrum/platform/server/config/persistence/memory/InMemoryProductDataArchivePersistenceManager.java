/*
 * Keeps archive paths in an insertion-ordered map keyed by alias. save refuses an alias that is
 * already present with SpectrumRuntimeException instead of overwriting it, so changing a path
 * means delete, then save.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;
import com.pb.spectrum.platform.server.config.persistence.api.datamanager.ProductDataArchivePersistenceManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Archive paths in memory, by alias.
 */
public class InMemoryProductDataArchivePersistenceManager implements ProductDataArchivePersistenceManager
{
   private final Map<String, String> paths = new LinkedHashMap<>();

   @Override
   public void save(String alias, String path)
   {
      if (paths.containsKey(alias))
      {
         throw new SpectrumRuntimeException("Alias in use: " + alias);
      }
      paths.put(alias, path);
   }

   @Override
   public String delete(String alias)
   {
      // Returns the removed path, or null when the alias was not present.
      return paths.remove(alias);
   }

   @Override
   public Map<String, String> listArchiveLocations()
   {
      // The copy keeps insertion order and keeps the stored map out of callers' hands.
      return new LinkedHashMap<>(paths);
   }

   @Override
   public String getPath(String alias)
   {
      return paths.get(alias);
   }
}
