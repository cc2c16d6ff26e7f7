/*
 * Names a product data component together with the product it belongs to; both are fixed at
 * construction.
 */
package com.pb.spectrum.platform.server.config.api.product;

/**
 * A component that holds product data.
 */
public class ProductDataComponent
{
   private final String product;
   private final String name;

   public ProductDataComponent(String product, String name)
   {
      this.product = product;
      this.name = name;
   }

   public String getProduct()
   {
      return product;
   }

   public String getName()
   {
      return name;
   }
}
