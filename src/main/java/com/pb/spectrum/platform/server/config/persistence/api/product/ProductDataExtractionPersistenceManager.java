/*
 * Declares storage operations for product data extraction locations: lookup by name, listing all,
 * saving, and deletion.
 */
package com.pb.spectrum.platform.server.config.persistence.api.product;

import com.pb.spectrum.platform.server.config.api.datamanager.ProductDataExtractionLocation;

import java.util.List;

public interface ProductDataExtractionPersistenceManager {
    public ProductDataExtractionLocation findByName(String name);

    public List<ProductDataExtractionLocation> listAll();

    public void persist(ProductDataExtractionLocation productDataExtractionLocation);

    /**
     * Deletion takes only the name, so a caller does not need a loaded location to remove it.
     */
    public void delete(String name);
}
