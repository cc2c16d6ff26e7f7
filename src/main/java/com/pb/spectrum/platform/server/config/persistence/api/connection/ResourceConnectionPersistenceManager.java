package com.pb.spectrum.platform.server.config.persistence.api.connection;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDescriptor;

import java.util.List;

/**
 * Persistence manager for resource connection definitions. Connection type is matched in two
 * different forms. exists, findByNameAndConnectionType, findByNameAndConnectionTypeName and
 * findAllByTypeName match on the type name. findByNameAndType and findAllByType match on the
 * implementation class path. Check which form a caller holds before choosing a method. findByName
 * uses the name alone, which the docs tie to a unique database constraint. exists throws rather
 * than returning true when more than one connection has the same name and type. The single-result
 * find methods return null when nothing matches.
 */
public interface ResourceConnectionPersistenceManager
{
   /**
    * Checks for existence of a connection with the given name and type.  Queries by type as if you passed the
    * typeName.  If there is more than one connection with the given name and type, will throw an exception.
    *
    * @param connectionName the connection name
    * @param connectionType the connection type
    *
    * @return true if a connection exists with the given name and type.  this query is for by type name not the implementation class path
    */
   boolean exists(String connectionName, String connectionType);

   /**
    * Loads a connection definition using the connectionId.
    *
    * @param connectionId the connection id
    *
    * @return the connection definition or null if can't be found
    */
   ResourceConnectionDefinition findById(String connectionId);

   /**
    * Loads a resource definition using the name + null type.  If there is no type (or the type passed is null), the
    * unique database constraint on name will be used as a query.
    *
    * @param connectionName the connection name
    *
    * @return the resource connection definition or null if can't be found
    */
   ResourceConnectionDefinition findByName(String connectionName);

   /**
    * Loads a resource definition using the name + type, for during a rename.  Will find by implementation class path.
    *
    * @param connectionName the connection name
    * @param connectionType the connection implementation class path
    *
    * @return the resource connection definition or null if can't be found
    */
   ResourceConnectionDefinition findByNameAndType(String connectionName, String connectionType);

   /**
    * Loads a resource definition using the name + type.  Queries by type as if you passed the type name
    *
    * @param connectionName the connection name
    * @param connectionType the connection type
    *
    * @return the resource connection definition or null if can't be found
    */
   ResourceConnectionDefinition findByNameAndConnectionType(String connectionName, ResourceConnectionType connectionType);

   /**
    * Loads a resource definition using the name + type.  Queries by type name
    *
    * @param connectionName the connection name
    * @param connectionType the connection type
    *
    * @return the resource connection definition or null if can't be found
    */
   ResourceConnectionDefinition findByNameAndConnectionTypeName(String connectionName, String connectionType);

   /**
    *
    * Find all connection definitions.
    *
    * @return all connection defs.
    */
   List<ResourceConnectionDefinition> findAll();

   /**
    * Find all connection definitions for a give type name.
    *
    * @param connectionTypeName connection type name
    *
    * @return all connection defs.
    */
   List<ResourceConnectionDefinition> findAllByTypeName(String connectionTypeName);

   /**
    * Find all connection definitions for a give type name.
    *
    * @param typePath connection type path
    *
    * @return all connection defs if found
    */
   List<ResourceConnectionDefinition> findAllByType(String typePath);

   /**
    *
    * Saves a connection
    *
    * @param connDef connection definition to save
    * @param resourceDescriptor the resource descriptor of the connection being persisted
    *
    * @return definition with id populated
    */
   ResourceConnectionDefinition save(ResourceConnectionDefinition connDef, ResourceConnectionDescriptor resourceDescriptor);

   /**
    *
    * Deletes a connection def using the id.
    *
    * @param connId the id to use
    */
   void deleteById(String connId);
}
