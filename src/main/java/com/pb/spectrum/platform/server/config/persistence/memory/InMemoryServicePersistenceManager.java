/*
 * Keeps service configurations in an insertion-ordered map keyed by id, with save, find, list and
 * delete.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.service.ServiceConfiguration;
import com.pb.spectrum.platform.server.config.persistence.api.service.ServicePersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Service configurations in memory, by id.
 */
public class InMemoryServicePersistenceManager implements ServicePersistenceManager
{
   private final Map<String, ServiceConfiguration> services = new LinkedHashMap<>();

   @Override
   public List<ServiceConfiguration> findAll()
   {
      // Returns a copy of the values, so removing from the list leaves the store unchanged.
      return new ArrayList<>(services.values());
   }

   @Override
   public ServiceConfiguration save(ServiceConfiguration serviceConfiguration)
   {
      // A null id becomes a random UUID before the put, so the returned object's getId is always a
      // usable key for findById and deleteById.
      serviceConfiguration.setId(Stores.idFor(serviceConfiguration.getId()));
      services.put(serviceConfiguration.getId(), serviceConfiguration);
      return serviceConfiguration;
   }

   @Override
   public void deleteById(String id)
   {
      services.remove(id);
   }

   @Override
   public ServiceConfiguration findById(String id)
   {
      return services.get(id);
   }
}
