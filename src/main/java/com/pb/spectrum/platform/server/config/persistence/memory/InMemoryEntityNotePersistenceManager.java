/*
 * Keeps entity notes in an insertion-ordered map keyed by note id. Lookups and deletes by id go
 * straight to the map. Lookups and deletes by parent entity scan every note through the shared
 * parent predicate. save sets the id through Stores.idFor and stamps the modification date before
 * storing. findAll pages over the notes sorted by that date.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.config.api.metadata.entity.EntityType;
import com.pb.spectrum.platform.server.config.api.metadata.note.EntityNote;
import com.pb.spectrum.platform.server.config.persistence.api.metadata.EntityNotePersistenceManager;

import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Notes in memory, by id.
 */
public class InMemoryEntityNotePersistenceManager implements EntityNotePersistenceManager
{
   /**
    * Insertion order is kept, so scans by parent see notes in the order they were first put.
    * Saving again under an existing id keeps that entry's original position.
    */
   private final Map<String, EntityNote> notes = new LinkedHashMap<>();

   @Override
   public EntityNote findByParentKeyAndType(Object entityKey, EntityType entityType)
   {
      return Stores.first(notes.values(), parent(entityKey, entityType));
   }

   @Override
   public List<EntityNote> findAll(int firstResult, int maxResults)
   {
      // Sorting happens before skip and limit. So firstResult 10 and maxResults 5 return the 11th
      // to 15th notes, counted from the earliest modification date.
      return notes.values().stream().sorted(Comparator.comparing(EntityNote::getLastModifiedDate))
            .skip(firstResult).limit(maxResults).collect(Collectors.toList());
   }

   @Override
   public EntityNote findById(String id)
   {
      return notes.get(id);
   }

   @Override
   public EntityNote save(EntityNote note)
   {
      note.setId(Stores.idFor(note.getId()));
      note.setLastModifiedDate(new Date());
      notes.put(note.getId(), note);
      return note;
   }

   @Override
   public void clean()
   {
      notes.values().removeIf(note -> note.getEntityKey() == null || note.getEntityType() == null);
   }

   @Override
   public void deleteById(String oid)
   {
      notes.remove(oid);
   }

   @Override
   public void deleteByParentKeyAndType(Object entityKey, EntityType entityType)
   {
      notes.values().removeIf(parent(entityKey, entityType));
   }

   @Override
   public long count()
   {
      return notes.size();
   }

   private static Predicate<EntityNote> parent(Object entityKey, EntityType entityType)
   {
      // Keys are compared with Objects.equals, so a null entityKey matches notes whose key is also
      // null.
      return note -> Objects.equals(entityKey, note.getEntityKey()) && note.getEntityType() == entityType;
   }
}
