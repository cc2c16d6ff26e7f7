package com.pb.spectrum.platform.server.config.persistence.api.expiration;

import com.pb.spectrum.platform.server.config.api.expiration.ExpirationConfiguration;
import com.pb.spectrum.platform.server.config.api.expiration.ExpirationConfigurationException;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceIdentifier;

import java.util.Collection;

/**
 * Persistence manager for expiration configurations, identified by product, module and resource.
 * Both get methods return null when nothing is stored. The list methods never return null, only an
 * empty collection. listByProductAndModule needs both names non-null.
 */
public interface ExpirationPersistenceManager
{
   /**
    * Gets the set expiration configuration identified by the specified product identifiers, null if none is found.
    *
    * @param identifier - the product identifier that we are wanting to get the expiration configuration for.
    * @return an expiration configuration that was persisted, null if none is found
    */
    ExpirationConfiguration get(ProductResourceIdentifier identifier)
       throws ExpirationConfigurationException;

   /**
    * see {@link #get(ProductResourceIdentifier)}
    */
   ExpirationConfiguration get(String product, String module, String resource)
      throws ExpirationConfigurationException;

   /**
    * Creates and persists the passed in expiration configuration.
    *
    * @param config - the expiration configuration to save
    */
   void create(ExpirationConfiguration config)
      throws ExpirationConfigurationException;

   /**
    * Updates the configuration identified by the passed in value.
    *
    * @param config - the expiration configuration that we must update
    */
   void update(ExpirationConfiguration config)
      throws ExpirationConfigurationException;

   /**
    * Gets a list of expiration configuration's for all products available
    *
    * @return will never be null, but might be an empty collection.
    */
   Collection<ExpirationConfiguration> listAll() throws ExpirationConfigurationException;

   /**
    * Gets a list of expiration configuration's for the specified product identifiers.
    *
    * @param prodName - The product name.
    * @param moduleName - The module name.
    * @return will never be null, but may be empty.  if a null value is passed into either argument it will fail to list correctly
    */
   Collection<ExpirationConfiguration> listByProductAndModule(String prodName, String moduleName)
      throws ExpirationConfigurationException;


   /**
    * Removes the configuration for these identifiers. Unlike the other methods here, it declares
    * no ExpirationConfigurationException.
    */
   void delete(ProductResourceIdentifier prodIds);

}
