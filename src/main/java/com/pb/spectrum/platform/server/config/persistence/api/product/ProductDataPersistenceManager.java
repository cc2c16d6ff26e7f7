/*
 * Declares storage for product data, which is created and deleted from a single metadata object
 * and read back as three separate collections of instances, components and products.
 */
package com.pb.spectrum.platform.server.config.persistence.api.product;

import com.pb.spectrum.platform.server.common.datamanager.ProductDataMetadata;
import com.pb.spectrum.platform.server.config.api.product.ProductDataComponent;
import com.pb.spectrum.platform.server.config.api.product.ProductDataInstance;
import com.pb.spectrum.platform.server.config.api.product.ProductDataProduct;

import java.util.Collection;

public interface ProductDataPersistenceManager {

	void createProductData(ProductDataMetadata metadata);

	/**
	 * Deletion is keyed by the same metadata type used for creation, not by an id.
	 */
	void deleteProductData(ProductDataMetadata metadata);

	Collection<ProductDataInstance> listInstances();

	Collection<ProductDataComponent> listComponents();

	Collection<ProductDataProduct> listProducts();

}
