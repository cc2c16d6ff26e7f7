/*
 * Stores settings in three map levels: application type, then application instance id, then
 * setting key. Every per-instance operation goes through instance, which creates empty inner maps
 * on demand. Reads of an unknown scope therefore return null or an empty list instead of failing.
 * deleteAll drops one type with all of its instances at once.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.api.setting.Setting;
import com.pb.spectrum.platform.server.config.persistence.api.setting.SettingPersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings in memory, by type, instance and key.
 */
public class InMemorySettingPersistenceManager implements SettingPersistenceManager
{
   /**
    * Nested as type, then instance id, then key, so two instances of one type never share
    * settings.
    */
   private final Map<String, Map<String, Map<String, Setting>>> settings = new LinkedHashMap<>();

   @Override
   public void save(String applicationType, String applicationInstanceId, Setting setting)
   {
      // A second setting with the same key in the same scope replaces the first.
      instance(applicationType, applicationInstanceId).put(setting.getKey(), setting);
   }

   @Override
   public Setting findByApplicationAndKey(String applicationType, String applicationInstanceId, String key)
   {
      return instance(applicationType, applicationInstanceId).get(key);
   }

   @Override
   public List<Setting> findByApplication(String applicationType, String applicationInstanceId)
   {
      return new ArrayList<>(instance(applicationType, applicationInstanceId).values());
   }

   @Override
   public void delete(String applicationType, String applicationInstanceId, String key)
   {
      // Even a delete creates the empty scope maps, as a side effect of instance.
      instance(applicationType, applicationInstanceId).remove(key);
   }

   @Override
   public void deleteAll(String applicationType)
   {
      // Removes every instance of the type at once; a later call through instance recreates empty
      // maps for it.
      settings.remove(applicationType);
   }

   private Map<String, Setting> instance(String applicationType, String applicationInstanceId)
   {
      // Both computeIfAbsent calls return the live inner map, so callers read and write the store
      // directly.
      return settings.computeIfAbsent(applicationType, type -> new LinkedHashMap<>())
            .computeIfAbsent(applicationInstanceId, id -> new LinkedHashMap<>());
   }
}
