/*
 * A note attached to an entity, keyed by an untyped Object and one of the two entity kinds; both
 * are fixed at construction.
 */
package com.pb.spectrum.platform.server.config.api.metadata.note;

import com.pb.spectrum.platform.server.config.api.metadata.entity.EntityType;

import java.util.Date;

/**
 * A note attached to an entity.
 */
public class EntityNote
{
   private final Object entityKey;
   private final EntityType entityType;
   /**
    * Both start null and change only through their setters; the Date is stored as given, so later
    * changes to that object show through.
    */
   private String id;
   private Date lastModifiedDate;

   public EntityNote(Object entityKey, EntityType entityType)
   {
      this.entityKey = entityKey;
      this.entityType = entityType;
   }

   public Object getEntityKey()
   {
      return entityKey;
   }

   public EntityType getEntityType()
   {
      return entityType;
   }

   public String getId()
   {
      return id;
   }

   public void setId(String id)
   {
      this.id = id;
   }

   public Date getLastModifiedDate()
   {
      return lastModifiedDate;
   }

   public void setLastModifiedDate(Date lastModifiedDate)
   {
      this.lastModifiedDate = lastModifiedDate;
   }
}
