/*
 * Declares storage for resource modules, looked up per product by name, with getModuleId resolving
 * a product id and module name to a module id string.
 */
package com.pb.spectrum.platform.server.config.persistence.api.resource;

import com.pb.spectrum.platform.server.config.api.resource.ProductResourceModule;

public interface ProductResourceModulePersistenceManager {

    public Iterable<ProductResourceModule> findAll();
    public ProductResourceModule findByProductAndName(String product, String name);
    ProductResourceModule save(ProductResourceModule module);
    public String getModuleId(String productId, String moduleName);
}
