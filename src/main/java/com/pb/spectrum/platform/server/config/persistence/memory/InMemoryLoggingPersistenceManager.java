/*
 * Keeps logging configurations in an insertion-ordered map keyed by the id each configuration
 * already carries. save assigns no id, so it overwrites any configuration with the same id.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.logging.LoggingConfiguration;
import com.pb.spectrum.platform.server.config.persistence.api.logging.LoggingPersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Logging configurations in memory, by id.
 */
public class InMemoryLoggingPersistenceManager implements LoggingPersistenceManager
{
   private final Map<String, LoggingConfiguration> configurations = new LinkedHashMap<>();

   @Override
   public List<LoggingConfiguration> listLoggingConfigurations()
   {
      // Returns a new list, so callers may change it without touching the stored map.
      return new ArrayList<>(configurations.values());
   }

   @Override
   public void save(LoggingConfiguration config)
   {
      configurations.put(config.getId(), config);
   }

   @Override
   public void delete(String id)
   {
      configurations.remove(id);
   }

   @Override
   public LoggingConfiguration findById(String id)
   {
      return configurations.get(id);
   }
}
