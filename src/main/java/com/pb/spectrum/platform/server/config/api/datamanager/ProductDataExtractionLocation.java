/*
 * Holds the name of a product data extraction location, fixed at construction.
 */
package com.pb.spectrum.platform.server.config.api.datamanager;

/**
 * A product data extraction location.
 */
public class ProductDataExtractionLocation
{
   private final String name;

   public ProductDataExtractionLocation(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return name;
   }
}
