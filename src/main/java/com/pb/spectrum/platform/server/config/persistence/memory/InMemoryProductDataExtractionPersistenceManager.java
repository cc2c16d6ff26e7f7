/*
 * Keeps product data extraction locations in an insertion-ordered map keyed by location name.
 * persist replaces any location with the same name, and deleting an unknown name does nothing.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.datamanager.ProductDataExtractionLocation;
import com.pb.spectrum.platform.server.config.persistence.api.product.ProductDataExtractionPersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extraction locations in memory, by name.
 */
public class InMemoryProductDataExtractionPersistenceManager implements ProductDataExtractionPersistenceManager
{
   private final Map<String, ProductDataExtractionLocation> locations = new LinkedHashMap<>();

   @Override
   public ProductDataExtractionLocation findByName(String name)
   {
      return locations.get(name);
   }

   @Override
   public List<ProductDataExtractionLocation> listAll()
   {
      // Returns a new list on each call, in the order names were first persisted.
      return new ArrayList<>(locations.values());
   }

   @Override
   public void persist(ProductDataExtractionLocation productDataExtractionLocation)
   {
      locations.put(productDataExtractionLocation.getName(), productDataExtractionLocation);
   }

   @Override
   public void delete(String name)
   {
      locations.remove(name);
   }
}
