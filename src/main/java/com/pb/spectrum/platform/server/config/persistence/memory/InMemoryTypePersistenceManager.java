/*
 * Maps field type names to Java classes; registering a name again replaces its class.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.persistence.api.types.TypePersistenceManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Field types in memory; also the type registry.
 */
public class InMemoryTypePersistenceManager implements TypePersistenceManager
{
   private final Map<String, Class<?>> fieldTypes = new LinkedHashMap<>();

   @Override
   public void registerFieldType(String fieldTypeName, Class<?> mappedClass)
   {
      fieldTypes.put(fieldTypeName, mappedClass);
   }

   @Override
   public void unregisterFieldType(String fieldTypeName)
   {
      fieldTypes.remove(fieldTypeName);
   }

   /**
    * Returns null for a name that was never registered or has since been unregistered.
    */
   public Class<?> getFieldType(String fieldTypeName)
   {
      return fieldTypes.get(fieldTypeName);
   }
}
