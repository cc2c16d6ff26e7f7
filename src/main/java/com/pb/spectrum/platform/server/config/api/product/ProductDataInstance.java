/*
 * Names a product data instance by its product, its component and its own name, the same three
 * levels ProductDataMetadata uses; all three are fixed at construction.
 */
package com.pb.spectrum.platform.server.config.api.product;

/**
 * An instance that holds product data.
 */
public class ProductDataInstance
{
   private final String product;
   private final String component;
   private final String name;

   public ProductDataInstance(String product, String component, String name)
   {
      this.product = product;
      this.component = component;
      this.name = name;
   }

   public String getProduct()
   {
      return product;
   }

   public String getComponent()
   {
      return component;
   }

   public String getName()
   {
      return name;
   }
}
