/*
 * Keeps product resource modules in an insertion-ordered map keyed by id, which save sets through
 * Stores.idFor. Lookups by product and module name scan all modules.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.resource.ProductResourceModule;
import com.pb.spectrum.platform.server.config.persistence.api.resource.ProductResourceModulePersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Resource modules in memory, by id.
 */
public class InMemoryProductResourceModulePersistenceManager implements ProductResourceModulePersistenceManager
{
   private final Map<String, ProductResourceModule> modules = new LinkedHashMap<>();

   @Override
   public List<ProductResourceModule> findAll()
   {
      return new ArrayList<>(modules.values());
   }

   @Override
   public ProductResourceModule findByProductAndName(String product, String name)
   {
      // product and name are the receivers of equals, so a module with a null product id or name
      // never matches.
      return Stores.first(modules.values(), m -> product.equals(m.getProductId()) && name.equals(m.getName()));
   }

   @Override
   public ProductResourceModule save(ProductResourceModule module)
   {
      module.setId(Stores.idFor(module.getId()));
      modules.put(module.getId(), module);
      return module;
   }

   @Override
   public String getModuleId(String productId, String moduleName)
   {
      var module = findByProductAndName(productId, moduleName);
      // Gives null when no module matches, rather than throwing.
      return module == null ? null : module.getId();
   }
}
