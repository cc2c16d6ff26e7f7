package com.pb.spectrum.platform.server.config.persistence.api.jdbc;

import com.pb.spectrum.platform.server.config.api.datasource.jdbc.DataSourceDriver;

import java.util.List;

/**
 * Persistence manager for JDBC data source drivers, keyed by driver name. Both find methods return
 * null rather than throwing when nothing matches. findByAutoDeployedName also skips drivers
 * without auto deployment.
 */
public interface JdbcDataSourcePersistenceManager
{

   /**
    * Lists all drivers.
    *
    * @return a list of drivers
    */
   List<DataSourceDriver> listDrivers();

   /**
    * Finds a driver with a specific name.
    *
    * @param driverName The driver name.
    *
    * @return null when not found, otherwise a data source driver
    */
   DataSourceDriver findByName(String driverName);

   /**
    * Finds a driver with a specific name and auto deployment turned on.
    *
    * @param driverName The driver name.
    *
    * @return null when not found, otherwise a data source driver
    */
   DataSourceDriver findByAutoDeployedName(String driverName);

   /**
    * Saves a driver.
    *
    * @param dsDriver The driver to be saved
    */
   void persist(DataSourceDriver dsDriver);

   /**
    * Deletes a driver.
    *
    * @param driverName the name of the driver to delete
    */
   void remove(String driverName);
}
