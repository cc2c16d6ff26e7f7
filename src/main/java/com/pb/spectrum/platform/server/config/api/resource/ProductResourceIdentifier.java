/*
 * Identifies a product resource by product, module and resource and compares by value, so it can
 * serve as a map or set key.
 */
package com.pb.spectrum.platform.server.config.api.resource;

import java.util.Objects;

/**
 * Identifies a product resource.
 */
public class ProductResourceIdentifier
{
   private final String product;
   private final String module;
   private final String resource;

   public ProductResourceIdentifier(String product, String module, String resource)
   {
      this.product = product;
      this.module = module;
      this.resource = resource;
   }

   public String getProduct()
   {
      return product;
   }

   public String getModule()
   {
      return module;
   }

   public String getResource()
   {
      return resource;
   }

   @Override
   public boolean equals(Object other)
   {
      // Objects.equals lets a null part match only a null part; a subclass instance counts as
      // equal when its three parts match.
      return other instanceof ProductResourceIdentifier that
            && Objects.equals(product, that.product)
            && Objects.equals(module, that.module)
            && Objects.equals(resource, that.resource);
   }

   @Override
   public int hashCode()
   {
      // Hashes the same three parts that equals compares, so equal identifiers always give equal
      // hashes.
      return Objects.hash(product, module, resource);
   }
}
