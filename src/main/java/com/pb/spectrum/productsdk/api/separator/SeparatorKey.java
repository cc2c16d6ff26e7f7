/*
 * Identifies a separator by an integer type and a name, with value equality. Two keys built from
 * the same pair therefore find the same map entry.
 */
package com.pb.spectrum.productsdk.api.separator;

import java.util.Objects;

/**
 * Identifies a separator.
 */
public class SeparatorKey
{
   private final int type;
   private final String name;

   public SeparatorKey(int type, String name)
   {
      this.type = type;
      this.name = name;
   }

   public int getType()
   {
      return type;
   }

   public String getName()
   {
      return name;
   }

   @Override
   public boolean equals(Object other)
   {
      // The instanceof pattern makes null and other classes unequal; a null name equals only
      // another null name.
      return other instanceof SeparatorKey that
            && type == that.type
            && Objects.equals(name, that.name);
   }

   @Override
   public int hashCode()
   {
      // Hashes the same two fields that equals compares, so equal keys land in the same hash
      // bucket.
      return Objects.hash(type, name);
   }
}
