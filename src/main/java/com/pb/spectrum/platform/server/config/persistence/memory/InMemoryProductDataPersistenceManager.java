/*
 * Keeps product data metadata records in a plain list and builds the instance, component and
 * product views from it on each call. Records are identified by product, component and instance
 * together. create appends without checking, while delete removes every record that matches all
 * three.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.common.datamanager.ProductDataMetadata;
import com.pb.spectrum.platform.server.config.api.product.ProductDataComponent;
import com.pb.spectrum.platform.server.config.api.product.ProductDataInstance;
import com.pb.spectrum.platform.server.config.api.product.ProductDataProduct;
import com.pb.spectrum.platform.server.config.persistence.api.product.ProductDataPersistenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Product data metadata in memory.
 */
public class InMemoryProductDataPersistenceManager implements ProductDataPersistenceManager
{
   private final List<ProductDataMetadata> productData = new ArrayList<>();

   @Override
   public void createProductData(ProductDataMetadata metadata)
   {
      productData.add(metadata);
   }

   @Override
   public void deleteProductData(ProductDataMetadata metadata)
   {
      // Objects.equals lets null parts match null parts, and duplicates added by createProductData
      // are all removed at once.
      productData.removeIf(m -> Objects.equals(m.getProduct(), metadata.getProduct())
            && Objects.equals(m.getComponent(), metadata.getComponent())
            && Objects.equals(m.getInstance(), metadata.getInstance()));
   }

   @Override
   public List<ProductDataInstance> listInstances()
   {
      return productData.stream().map(m -> new ProductDataInstance(m.getProduct(), m.getComponent(), m.getInstance()))
            .collect(Collectors.toList());
   }

   @Override
   public List<ProductDataComponent> listComponents()
   {
      // Arrays.asList gives a list with value equality, so distinct collapses records that share
      // product and component. For example, [p1, c1, i1] and [p1, c1, i2] yield one
      // ProductDataComponent(p1, c1).
      return productData.stream().map(m -> Arrays.asList(m.getProduct(), m.getComponent())).distinct()
            .map(pair -> new ProductDataComponent(pair.get(0), pair.get(1))).collect(Collectors.toList());
   }

   @Override
   public List<ProductDataProduct> listProducts()
   {
      return productData.stream().map(ProductDataMetadata::getProduct).distinct().map(ProductDataProduct::new)
            .collect(Collectors.toList());
   }
}
