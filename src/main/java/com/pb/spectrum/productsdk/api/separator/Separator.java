/*
 * Wraps a separator key and carries nothing else, so the key is the separator's identity.
 */
package com.pb.spectrum.productsdk.api.separator;

/**
 * A separator, known by its key.
 */
public class Separator
{
   private final SeparatorKey key;

   public Separator(SeparatorKey key)
   {
      this.key = key;
   }

   public SeparatorKey getKey()
   {
      return key;
   }
}
