/*
 * Names a stage type and the dataflow version it is tied to; the name is fixed, while the version
 * id starts null and is set later.
 */
package com.pb.spectrum.platform.server.config.api.stage;

/**
 * A stage type and its dataflow version.
 */
public class StageTypeDefinition
{
   private final String name;
   private String dataflowVersionId;

   public StageTypeDefinition(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return name;
   }

   public String getDataflowVersionId()
   {
      return dataflowVersionId;
   }

   public void setDataflowVersionId(String dataflowVersionId)
   {
      this.dataflowVersionId = dataflowVersionId;
   }
}
