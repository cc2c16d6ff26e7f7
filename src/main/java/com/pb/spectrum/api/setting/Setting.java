/*
 * Holds the key of a setting, set once when it is built and never changed.
 */
package com.pb.spectrum.api.setting;

/**
 * A named setting of an application.
 */
public class Setting
{
   private final String key;

   public Setting(String key)
   {
      this.key = key;
   }

   public String getKey()
   {
      return key;
   }
}
