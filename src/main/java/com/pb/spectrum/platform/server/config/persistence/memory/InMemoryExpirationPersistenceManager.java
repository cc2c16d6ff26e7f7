/*
 * Holds expiration configurations in an insertion-ordered map keyed by their product resource
 * identifier. create and update share one store step that checks whether the identifier is already
 * present. create requires it to be absent and update requires it to be present, and each throws
 * ExpirationConfigurationException otherwise. The three-string get builds an identifier and
 * delegates to the identifier lookup, so it relies on ProductResourceIdentifier equality.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.expiration.ExpirationConfiguration;
import com.pb.spectrum.platform.server.config.api.expiration.ExpirationConfigurationException;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceIdentifier;
import com.pb.spectrum.platform.server.config.persistence.api.expiration.ExpirationPersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Expirations in memory, by resource identifier.
 */
public class InMemoryExpirationPersistenceManager implements ExpirationPersistenceManager
{
   private final Map<ProductResourceIdentifier, ExpirationConfiguration> configurations = new LinkedHashMap<>();

   @Override
   public ExpirationConfiguration get(ProductResourceIdentifier identifier)
   {
      return configurations.get(identifier);
   }

   @Override
   public ExpirationConfiguration get(String product, String module, String resource)
   {
      return get(new ProductResourceIdentifier(product, module, resource));
   }

   @Override
   public void create(ExpirationConfiguration config) throws ExpirationConfigurationException
   {
      store(config, false);
   }

   @Override
   public void update(ExpirationConfiguration config) throws ExpirationConfigurationException
   {
      store(config, true);
   }

   @Override
   public List<ExpirationConfiguration> listAll()
   {
      return new ArrayList<>(configurations.values());
   }

   @Override
   public List<ExpirationConfiguration> listByProductAndModule(String prodName, String moduleName)
   {
      // prodName and moduleName are the receivers of equals, so configurations with a null product
      // or module simply don't match.
      return Stores.select(configurations.values(), c -> prodName.equals(c.getIdentifier().getProduct())
            && moduleName.equals(c.getIdentifier().getModule()));
   }

   @Override
   public void delete(ProductResourceIdentifier prodIds)
   {
      configurations.remove(prodIds);
   }

   private void store(ExpirationConfiguration config, boolean stored) throws ExpirationConfigurationException
   {
      // The stored flag names the state the caller requires. update passes true, so a missing
      // identifier throws "Not stored". create passes false, so an existing one throws "Already
      // stored". Nothing is written when it throws.
      if (configurations.containsKey(config.getIdentifier()) != stored)
      {
         throw new ExpirationConfigurationException(stored ? "Not stored" : "Already stored");
      }
      configurations.put(config.getIdentifier(), config);
   }
}
