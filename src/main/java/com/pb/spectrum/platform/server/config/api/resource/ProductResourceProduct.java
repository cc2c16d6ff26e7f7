/*
 * Names a product that holds resources; the name is fixed, while the id starts null until setId
 * assigns it.
 */
package com.pb.spectrum.platform.server.config.api.resource;

/**
 * A product that holds resources.
 */
public class ProductResourceProduct
{
   private final String name;
   private String id;

   public ProductResourceProduct(String name)
   {
      this.name = name;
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
