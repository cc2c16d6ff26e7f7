/*
 * Pairs a report template with its product; the product id is fixed at construction, while the id
 * starts null until setId is called.
 */
package com.pb.spectrum.platform.server.common.reporting;

/**
 * A report template of a product.
 */
public class ReportTemplateDefinition
{
   private final String productId;
   private String id;

   public ReportTemplateDefinition(String productId)
   {
      this.productId = productId;
   }

   public String getProductId()
   {
      return productId;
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
