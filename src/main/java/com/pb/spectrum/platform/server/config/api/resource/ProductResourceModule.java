/*
 * Names a module of a resource product, keeping the product id and module name fixed at
 * construction; the module's own id starts null until setId assigns it.
 */
package com.pb.spectrum.platform.server.config.api.resource;

/**
 * A module of a resource product.
 */
public class ProductResourceModule
{
   private final String productId;
   private final String name;
   private String id;

   public ProductResourceModule(String productId, String name)
   {
      this.productId = productId;
      this.name = name;
   }

   public String getProductId()
   {
      return productId;
   }

   public String getName()
   {
      return name;
   }

   public String getId()
   {
      return id;
   }

   public void setId(String id)
   {
      this.id = id;
   }
}
