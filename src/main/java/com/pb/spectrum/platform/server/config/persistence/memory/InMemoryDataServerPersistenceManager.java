/*
 * Keeps separators in an insertion-ordered map under the key each separator reports, so save,
 * delete and findById all work by that key.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.persistence.api.dataserver.DataServerPersistenceManager;
import com.pb.spectrum.productsdk.api.separator.Separator;
import com.pb.spectrum.productsdk.api.separator.SeparatorKey;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Separators in memory, by key.
 */
public class InMemoryDataServerPersistenceManager implements DataServerPersistenceManager
{
   private final Map<SeparatorKey, Separator> separators = new LinkedHashMap<>();

   @Override
   public void delete(SeparatorKey identifier)
   {
      separators.remove(identifier);
   }

   @Override
   public void save(Separator separator)
   {
      // Saving a separator whose key is already present replaces the earlier one.
      separators.put(separator.getKey(), separator);
   }

   @Override
   public List<Separator> listSeparators(int type)
   {
      // Keeps only separators whose key type equals the given type.
      return Stores.select(separators.values(), s -> s.getKey().getType() == type);
   }

   @Override
   public Separator findById(SeparatorKey key)
   {
      return separators.get(key);
   }
}
