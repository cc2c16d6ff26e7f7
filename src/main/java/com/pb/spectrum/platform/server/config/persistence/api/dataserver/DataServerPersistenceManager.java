package com.pb.spectrum.platform.server.config.persistence.api.dataserver;

import com.pb.spectrum.productsdk.api.separator.Separator;
import com.pb.spectrum.productsdk.api.separator.SeparatorKey;

import java.util.List;

/**
 * Persistence manager for separators. Single separators are addressed by SeparatorKey, while
 * listSeparators selects them by an int type.
 */
public interface DataServerPersistenceManager
{

   /**
    * delete a separator
    *
    * @param identifier separator identifier
    */
   void delete(SeparatorKey identifier);

   /**
    * @param separator
    */
   void save(Separator separator);

   /**
    * @param type
    * @return the separators of this type.
    */
   List<Separator> listSeparators(int type);

   /**
    * @param key separator key
    * @return separator
    */
   Separator findById(SeparatorKey key);
}
