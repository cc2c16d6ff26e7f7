/*
 * Names an instance of a product resource by product id, module id and instance id, all fixed at
 * construction. Its separate id field starts null and is set only through setId.
 */
package com.pb.spectrum.platform.server.config.api.resource;

/**
 * An instance of a product resource.
 */
public class ProductResourceInstance
{
   private final String productId;
   private final String moduleId;
   private final String instanceId;
   private String id;

   public ProductResourceInstance(String productId, String moduleId, String instanceId)
   {
      this.productId = productId;
      this.moduleId = moduleId;
      this.instanceId = instanceId;
   }

   public String getProductId()
   {
      return productId;
   }

   public String getModuleId()
   {
      return moduleId;
   }

   public String getInstanceId()
   {
      return instanceId;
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
