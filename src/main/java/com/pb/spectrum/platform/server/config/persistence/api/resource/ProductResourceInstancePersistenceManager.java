/*
 * Declares storage for resource instances addressed by the triple of product id, module id and
 * instance id.
 */
package com.pb.spectrum.platform.server.config.persistence.api.resource;

import com.pb.spectrum.platform.server.config.api.resource.ProductResourceInstance;

public interface ProductResourceInstancePersistenceManager {
    ProductResourceInstance findByProductAndModuleAndId(String productId, String moduleId, String instanceId);
    ProductResourceInstance save(ProductResourceInstance instance);
    public Iterable<ProductResourceInstance> findAll();
    /**
     * The second parameter here is named moduleName, while the other methods take a module id.
     */
    Iterable<ProductResourceInstance> findAllByProductAndModule(String productId, String moduleName);
    public void remove(String productId, String moduleId, String resourceInstanceId);
    /**
     * Resolves the same triple used for lookup and removal to a single resource id string.
     */
    public String getResourceId(String productId, String moduleId, String resourceInstanceId);
}
