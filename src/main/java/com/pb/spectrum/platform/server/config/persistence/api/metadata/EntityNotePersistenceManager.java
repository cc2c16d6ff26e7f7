package com.pb.spectrum.platform.server.config.persistence.api.metadata;

import com.pb.spectrum.platform.server.config.api.metadata.entity.EntityType;
import com.pb.spectrum.platform.server.config.api.metadata.note.EntityNote;

import java.util.List;

/**
 * Persistence manager for notes attached to other entities. A note is found either by its oid or
 * by its parent's entityKey and EntityType pair. findAll pages through notes sorted by last
 * modified date, skipping firstResult notes and returning at most maxResults. For example,
 * findAll(20, 10) returns the 21st to 30th notes.
 */
public interface EntityNotePersistenceManager
{
   /**
    * finds a note by the entityKey/entityType pair
    *
    * @param entityKey parent object key
    * @param entityType parent object type
    *
    * @return the note
    */
   EntityNote findByParentKeyAndType(Object entityKey, EntityType entityType);

   /**
    * returns all notes sorted by the lastModifiedDate while starting from the index specified by firstResult and returning the max numbers of notes specified by maxResults.
    *
    * @param firstResult how many notes into the list control should start returning results.
    * @param maxResults the maximum number of notes to return
    * @return the notes
    */
   List<EntityNote> findAll(int firstResult, int maxResults);

   /**
    * Retrieves a note by its PK
    * @param id the oid of the note
    * @return the note
    */
   EntityNote findById(String id);

   /**
    * Saves a note to the db
    * @param note to save
    * @return the note
    */
   EntityNote save(EntityNote note);

   /***
    * Finds and deletes any easy to find orphaned notes
    */
   void clean();

   /**
    * Deletes the note by the oid
    * @param oid
    */
   void deleteById(String oid);

   /**
    * Deletes the note by the entityKey and entityType
    * @param entityKey
    * @param entityType
    */
   void deleteByParentKeyAndType(Object entityKey, EntityType entityType);

   /**
    * @return How many notes are saved
    */
   long count();
}
