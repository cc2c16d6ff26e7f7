/*
 * One in-memory store serves three persistence interfaces for product resources. Products and
 * instances each live in their own id-keyed map, while modules are handed to a separate
 * ProductResourceModulePersistenceManager. Several methods are aliases from different interfaces,
 * such as save and persist or findAll and listAllInstances, and route to one implementation.
 * Instances are found by scanning for the product id, module id and instance id together. Lookups
 * by module name first turn that name into a module id through the module manager.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.resource.ProductResourceInstance;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceModule;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceProduct;
import com.pb.spectrum.platform.server.config.persistence.api.resource.ProductResourceInstancePersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.resource.ProductResourceModulePersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.resource.ProductResourcePersistenceManager;
import com.pb.spectrum.platform.server.config.persistence.api.resource.ProductResourceProductPersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Resource products and instances in memory.
 */
public class InMemoryProductResourcePersistenceManager implements ProductResourcePersistenceManager,
         ProductResourceInstancePersistenceManager, ProductResourceProductPersistenceManager
{
   private final Map<String, ProductResourceProduct> products = new LinkedHashMap<>();
   private final Map<String, ProductResourceInstance> instances = new LinkedHashMap<>();
   private final ProductResourceModulePersistenceManager modules;

   public InMemoryProductResourcePersistenceManager(ProductResourceModulePersistenceManager modules)
   {
      this.modules = modules;
   }

   @Override
   public ProductResourceInstance findInstance(String productId, String moduleId, String instanceId)
   {
      // The arguments are the receivers of equals, so all three must be non-null. An instance with
      // a null field simply doesn't match.
      return Stores.first(instances.values(), i -> productId.equals(i.getProductId())
            && moduleId.equals(i.getModuleId()) && instanceId.equals(i.getInstanceId()));
   }

   @Override
   public ProductResourceInstance findByProductAndModuleAndId(String productId, String moduleId, String instanceId)
   {
      return findInstance(productId, moduleId, instanceId);
   }

   @Override
   public ProductResourceInstance persist(ProductResourceInstance instance)
   {
      instance.setId(Stores.idFor(instance.getId()));
      instances.put(instance.getId(), instance);
      return instance;
   }

   @Override
   public ProductResourceInstance save(ProductResourceInstance instance)
   {
      return persist(instance);
   }

   @Override
   public List<ProductResourceInstance> listAllInstances()
   {
      return new ArrayList<>(instances.values());
   }

   @Override
   public List<ProductResourceInstance> findAll()
   {
      return listAllInstances();
   }

   @Override
   public List<ProductResourceInstance> findAllByProductAndModule(String productId, String moduleName)
   {
      // The module name is turned into an id first. If no module matches, moduleId is null and
      // equals against it is false, so no instance passes the filter.
      var moduleId = modules.getModuleId(productId, moduleName);
      return Stores.select(instances.values(), i -> productId.equals(i.getProductId()) && i.getModuleId().equals(moduleId));
   }

   @Override
   public List<ProductResourceModule> listAllModules()
   {
      List<ProductResourceModule> result = new ArrayList<>();
      // Builds a new list from whatever the module manager's findAll returns.
      modules.findAll().forEach(result::add);
      return result;
   }

   @Override
   public void remove(String productId, String moduleId, String instanceId)
   {
      // persist dereferences every instance before storing it, so the values never hold null. When
      // nothing matches, removing the null result does nothing.
      instances.values().remove(findInstance(productId, moduleId, instanceId));
   }

   @Override
   public ProductResourceModule findModule(String name, String moduleId)
   {
      // name is compared with the module name and moduleId with the module's own id, over a fresh
      // list of all modules.
      return Stores.first(listAllModules(), m -> name.equals(m.getName()) && moduleId.equals(m.getId()));
   }

   @Override
   public ProductResourceProduct findProduct(String name)
   {
      // Finds a product by name through a scan, while findById uses the map key set by persist.
      return Stores.first(products.values(), p -> name.equals(p.getName()));
   }

   @Override
   public ProductResourceProduct findById(String productId)
   {
      return products.get(productId);
   }

   @Override
   public ProductResourceProduct persist(ProductResourceProduct productResource)
   {
      productResource.setId(Stores.idFor(productResource.getId()));
      products.put(productResource.getId(), productResource);
      return productResource;
   }

   @Override
   public ProductResourceProduct save(ProductResourceProduct product)
   {
      return persist(product);
   }

   @Override
   public ProductResourceModule persist(ProductResourceModule module)
   {
      // Module writes go to the module manager, so modules saved here show up in its lookups and
      // in getModuleId.
      return modules.save(module);
   }

   @Override
   public String getResourceId(String productId, String moduleId, String resourceInstanceId)
   {
      var instance = findInstance(productId, moduleId, resourceInstanceId);
      // Turns the product, module and instance triple into the stored id, or null when no instance
      // matches.
      return instance == null ? null : instance.getId();
   }

   @Override
   public String getModuleId(String productId, String moduleName)
   {
      return modules.getModuleId(productId, moduleName);
   }
}
