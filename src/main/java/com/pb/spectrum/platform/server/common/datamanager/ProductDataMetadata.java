/*
 * Names where product data belongs by three strings: product, component and instance. All three
 * are fixed at construction and only read afterwards; nothing checks them for null.
 */
package com.pb.spectrum.platform.server.common.datamanager;

/**
 * Where a piece of product data belongs.
 */
public class ProductDataMetadata
{
   private final String product;
   private final String component;
   private final String instance;

   public ProductDataMetadata(String product, String component, String instance)
   {
      this.product = product;
      this.component = component;
      this.instance = instance;
   }

   public String getProduct()
   {
      return product;
   }

   public String getComponent()
   {
      return component;
   }

   public String getInstance()
   {
      return instance;
   }
}
