package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;
import com.pb.spectrum.platform.server.common.datamanager.ProductDataMetadata;
import com.pb.spectrum.platform.server.config.api.datamanager.ProductDataExtractionLocation;
import com.pb.spectrum.platform.server.config.api.expiration.ExpirationConfiguration;
import com.pb.spectrum.platform.server.config.api.expiration.ExpirationConfigurationException;
import com.pb.spectrum.platform.server.config.api.product.ProductDataComponent;
import com.pb.spectrum.platform.server.config.api.product.ProductDataProduct;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceIdentifier;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceInstance;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceModule;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceProduct;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The product resource, product data, extraction, archive and expiration managers.
 */
class ProductPersistenceTest
{
   @Test
   void productResourcesAreFoundThroughTheModuleManager()
   {
      InMemoryProductResourceModulePersistenceManager modules = new InMemoryProductResourceModulePersistenceManager();
      InMemoryProductResourcePersistenceManager resources = new InMemoryProductResourcePersistenceManager(modules);
      ProductResourceProduct product = resources.save(new ProductResourceProduct("geo"));
      assertSame(product, resources.findById(product.getId()));
      assertSame(product, resources.findProduct("geo"));
      ProductResourceModule module = resources.persist(new ProductResourceModule(product.getId(), "streets"));
      modules.save(new ProductResourceModule(product.getId(), "rivers"));
      assertSame(module, modules.findByProductAndName(product.getId(), "streets"));
      assertEquals(module.getId(), resources.getModuleId(product.getId(), "streets"));
      assertSame(module, resources.findModule("streets", module.getId()));
      assertNull(resources.findModule("rivers", module.getId()));
      assertEquals(2, resources.listAllModules().size());
      ProductResourceInstance usa = resources.save(new ProductResourceInstance(product.getId(), module.getId(), "usa"));
      resources.persist(new ProductResourceInstance(product.getId(), "other", "usa"));
      assertSame(usa, resources.findByProductAndModuleAndId(product.getId(), module.getId(), "usa"));
      assertEquals(List.of(usa), resources.findAllByProductAndModule(product.getId(), "streets"));
      assertEquals(usa.getId(), resources.getResourceId(product.getId(), module.getId(), "usa"));
      resources.remove(product.getId(), module.getId(), "usa");
      assertNull(resources.findInstance(product.getId(), module.getId(), "usa"));
      assertEquals(1, resources.listAllInstances().size());
   }

   @Test
   void productDataListsEachProductAndComponentOnce()
   {
      InMemoryProductDataPersistenceManager productData = new InMemoryProductDataPersistenceManager();
      productData.createProductData(new ProductDataMetadata("geo", "streets", "usa"));
      productData.createProductData(new ProductDataMetadata("geo", "streets", "can"));
      productData.createProductData(new ProductDataMetadata("tax", "rates", "usa"));
      assertEquals(List.of("geo", "tax"), productData.listProducts().stream().map(ProductDataProduct::getName).collect(Collectors.toList()));
      assertEquals(2, productData.listComponents().size());
      assertEquals(3, productData.listInstances().size());
      productData.deleteProductData(new ProductDataMetadata("tax", "rates", "usa"));
      assertEquals(List.of("streets"), productData.listComponents().stream().map(ProductDataComponent::getName).collect(Collectors.toList()));
      assertEquals(1, productData.listProducts().size());
      assertEquals(2, productData.listInstances().size());
   }

   @Test
   void extractionLocationsAreKeptByName()
   {
      InMemoryProductDataExtractionPersistenceManager locations = new InMemoryProductDataExtractionPersistenceManager();
      ProductDataExtractionLocation location = new ProductDataExtractionLocation("local");
      locations.persist(location);
      assertSame(location, locations.findByName("local"));
      assertEquals(List.of(location), locations.listAll());
      locations.delete("local");
      assertNull(locations.findByName("local"));
   }

   @Test
   void archiveAliasesAreUnique()
   {
      InMemoryProductDataArchivePersistenceManager archives = new InMemoryProductDataArchivePersistenceManager();
      archives.save("main", "/data/main");
      assertThrows(SpectrumRuntimeException.class, () -> archives.save("main", "/data/other"));
      assertEquals("/data/main", archives.getPath("main"));
      assertEquals(Map.of("main", "/data/main"), archives.listArchiveLocations());
      assertEquals("/data/main", archives.delete("main"));
      assertNull(archives.getPath("main"));
   }

   @Test
   void expirationsAreCreatedOnceAndUpdatedWhenStored() throws Exception
   {
      InMemoryExpirationPersistenceManager expirations = new InMemoryExpirationPersistenceManager();
      ExpirationConfiguration streets = new ExpirationConfiguration(new ProductResourceIdentifier("geo", "streets", "usa"));
      assertThrows(ExpirationConfigurationException.class, () -> expirations.update(streets));
      expirations.create(streets);
      expirations.create(new ExpirationConfiguration(new ProductResourceIdentifier("geo", "rivers", "usa")));
      assertThrows(ExpirationConfigurationException.class, () -> expirations.create(streets));
      ExpirationConfiguration updated = new ExpirationConfiguration(new ProductResourceIdentifier("geo", "streets", "usa"));
      expirations.update(updated);
      assertSame(updated, expirations.get("geo", "streets", "usa"));
      assertSame(updated, expirations.get(streets.getIdentifier()));
      assertEquals(List.of(updated), expirations.listByProductAndModule("geo", "streets"));
      assertEquals(2, expirations.listAll().size());
      expirations.delete(streets.getIdentifier());
      assertNull(expirations.get(streets.getIdentifier()));
   }
}
