/*
 * Keeps JDBC data source drivers in an insertion-ordered map keyed by driver name. persist with an
 * existing name replaces that driver.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.datasource.jdbc.DataSourceDriver;
import com.pb.spectrum.platform.server.config.persistence.api.jdbc.JdbcDataSourcePersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JDBC drivers in memory, by name.
 */
public class InMemoryJdbcDataSourcePersistenceManager implements JdbcDataSourcePersistenceManager
{
   private final Map<String, DataSourceDriver> drivers = new LinkedHashMap<>();

   @Override
   public List<DataSourceDriver> listDrivers()
   {
      // A fresh list on each call, so callers changing it don't alter the stored drivers.
      return new ArrayList<>(drivers.values());
   }

   @Override
   public DataSourceDriver findByName(String driverName)
   {
      return drivers.get(driverName);
   }

   @Override
   public DataSourceDriver findByAutoDeployedName(String driverName)
   {
      var driver = drivers.get(driverName);
      // Both lookups share the one name map. This returns the same driver as findByName, but only
      // when it is flagged auto-deployed, and null otherwise.
      return driver != null && driver.isAutoDeployed() ? driver : null;
   }

   @Override
   public void persist(DataSourceDriver dsDriver)
   {
      drivers.put(dsDriver.getName(), dsDriver);
   }

   @Override
   public void remove(String driverName)
   {
      drivers.remove(driverName);
   }
}
