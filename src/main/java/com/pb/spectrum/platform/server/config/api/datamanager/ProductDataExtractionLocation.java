package com.pb.spectrum.platform.server.config.api.datamanager;

/**
 * A named location that product data is extracted to.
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
