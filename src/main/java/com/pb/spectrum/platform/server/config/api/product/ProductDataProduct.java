/*
 * Holds a product data product's name, fixed at construction and only read afterwards.
 */
package com.pb.spectrum.platform.server.config.api.product;

/**
 * A product that holds product data.
 */
public class ProductDataProduct
{
   private final String name;

   public ProductDataProduct(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return name;
   }
}
