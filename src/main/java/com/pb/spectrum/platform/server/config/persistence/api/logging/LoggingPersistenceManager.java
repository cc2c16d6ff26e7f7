package com.pb.spectrum.platform.server.config.persistence.api.logging;

import com.pb.spectrum.platform.server.config.api.logging.LoggingConfiguration;

import java.util.Collection;

/**
 * Persistence manager for logging levels.
 */
public interface LoggingPersistenceManager
{
   /**
    * Lists all logging configurations.
    * 
    * @return the list of logging configurations
    */
   Collection<LoggingConfiguration> listLoggingConfigurations();

   /**
    * Save the logging configuration.  If a configuration exists with the id, then it should be overwritten.
    * 
    * @param config the configuration to save
    */
   void save(LoggingConfiguration config);
   
   /**
    * Deletes the logging configuration with the given id.
    * 
    * @param id the id of the configuration to delete
    */
   void delete(String id);

   /**
    * Finds a logging configuration with the given id
    *
    * @param id the id of the logging configuration
    *
    * @return the logging configuration or null if not found
    */
   LoggingConfiguration findById(String id);

}
