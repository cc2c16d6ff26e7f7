/*
 * Combines storage for resource products, modules and instances behind one interface. It also
 * carries the getResourceId and getModuleId signatures found on the separate instance and module
 * managers.
 */
package com.pb.spectrum.platform.server.config.persistence.api.resource;

import com.pb.spectrum.platform.server.config.api.resource.ProductResourceInstance;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceModule;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceProduct;

import java.util.Collection;

public interface ProductResourcePersistenceManager {

	public ProductResourceInstance findInstance(String productId, String moduleId,
			String instanceId);

	public ProductResourceInstance persist(ProductResourceInstance instance);

	public Collection<ProductResourceInstance> listAllInstances();

	public Collection<ProductResourceModule> listAllModules();

	public void remove(String productId, String moduleId, String instanceId);

	/**
	 * The parameters here are named name and moduleId, unlike the product and name pair taken by
	 * the module manager's lookup.
	 */
	public ProductResourceModule findModule(String name, String moduleId);

	public ProductResourceProduct findProduct(String name);

	/**
	 * persist is overloaded for products, modules and instances, so the argument's static type
	 * picks the method, and each returns an object of its own type.
	 */
	public ProductResourceProduct persist(ProductResourceProduct productResource);

	public ProductResourceModule persist(ProductResourceModule module);

	public String getResourceId(String productId, String moduleId, String resourceInstanceId);

	public String getModuleId(String productId, String moduleName);
}
