/*
 * Holds a JDBC driver's name and whether it was deployed automatically; both are fixed at
 * construction and only read afterwards.
 */
package com.pb.spectrum.platform.server.config.api.datasource.jdbc;

/**
 * A JDBC driver.
 */
public class DataSourceDriver
{
   private final String name;
   private final boolean autoDeployed;

   public DataSourceDriver(String name, boolean autoDeployed)
   {
      this.name = name;
      this.autoDeployed = autoDeployed;
   }

   public String getName()
   {
      return name;
   }

   public boolean isAutoDeployed()
   {
      return autoDeployed;
   }
}
