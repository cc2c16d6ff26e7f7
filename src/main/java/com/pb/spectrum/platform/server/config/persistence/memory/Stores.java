/*
 * Gives the in-memory managers three shared helpers: filtering a collection into a new mutable
 * list, taking the first match or null, and choosing the id that save stores under.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Lookups and ids that the in-memory managers share.
 */
final class Stores
{
   static <T> List<T> select(Collection<T> values, Predicate<? super T> test)
   {
      // Collects into an ArrayList explicitly, so the result is mutable and separate from the
      // source collection.
      return values.stream().filter(test).collect(Collectors.toCollection(ArrayList::new));
   }

   static <T> T first(Collection<T> values, Predicate<? super T> test)
   {
      // Returns null rather than an Optional when nothing matches.
      return values.stream().filter(test).findFirst().orElse(null);
   }

   static String idFor(String id)
   {
      // Only null is replaced. Any other id, even one already stored, is kept, which is how saving
      // an existing object overwrites its entry.
      return id == null ? UUID.randomUUID().toString() : id;
   }
}
