/*
 * Ties an expiration setting to one product resource, whose identifier compares by product, module
 * and resource, so two identifiers with equal parts name the same resource.
 */
package com.pb.spectrum.platform.server.config.api.expiration;

import com.pb.spectrum.platform.server.config.api.resource.ProductResourceIdentifier;

/**
 * The expiration of a product resource.
 */
public class ExpirationConfiguration
{
   private final ProductResourceIdentifier identifier;

   public ExpirationConfiguration(ProductResourceIdentifier identifier)
   {
      this.identifier = identifier;
   }

   public ProductResourceIdentifier getIdentifier()
   {
      return identifier;
   }
}
