package com.pb.spectrum.platform.server.config.persistence.api.datamanager;

import java.util.Map;

/**
 * Persistence manager for product data archive locations, keyed by alias. save rejects a duplicate
 * alias, so listArchiveLocations maps each alias to exactly one path and getPath returns a single
 * path.
 */
public interface ProductDataArchivePersistenceManager
{
   /**
    * Records an archive for the product for the given alias + path.  Will throw an exception in the case of a duplicate
    * alias or if a product alias combination already exists.
    *
    * @param alias the alias of the archive
    * @param path the path of the archive
    * @throws com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException in the case of duplicate alias or product/alias combination
    */
   void save(String alias, String path);

   /**
    * Deletes the archive from the db
    *
    * @param alias the alias of the archive
    */
   String delete(String alias);

   /**
    * Lists all archive aliases and paths
    *
    * @return a map of key values where the key is alias and value is path
    */
   Map<String, String> listArchiveLocations();

   /**
    * Get a path given an alias
    * @param alias: the alias to search for
    * @return the path associated with the given alias, unique
    */
   String getPath(String alias);
}
