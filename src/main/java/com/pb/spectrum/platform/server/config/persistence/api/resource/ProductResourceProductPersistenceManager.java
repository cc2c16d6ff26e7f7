/*
 * Declares storage for resource products, with lookup by product id and a save that returns a
 * product.
 */
package com.pb.spectrum.platform.server.config.persistence.api.resource;

import com.pb.spectrum.platform.server.config.api.resource.ProductResourceProduct;

public interface ProductResourceProductPersistenceManager {
    ProductResourceProduct findById(String productId);
    ProductResourceProduct save(ProductResourceProduct product);
}
