package com.pb.spectrum.platform.server.config.persistence.api.exposure;

import com.pb.spectrum.platform.server.config.api.exposure.ExposedEntityDescriptor;
import com.pb.spectrum.platform.server.config.api.versioning.Version;

import java.util.List;

/**
 * Exposure operations shared by versioned flow managers. T is the Version subtype they store.
 * DataflowPersistenceManager redocuments expose and unexpose to take a version id instead of a
 * name.
 */
public interface ExposurePersistenceProvider <T extends Version>
{
   /**
    * Determines if the specified name is Exposed
    *
    * @param name name
    *
    * @return true if exposed
    */
   boolean isExposed(String name);

   /**
    * Returns a list of the currently exposed definitions
    *
    * @return the exposed definitions
    */
   List<T> listExposed();

   /**
    * Returns a list of the descriptors of the currently exposed definitions
    *
    * @return the exposed descriptors
    */
   List<ExposedEntityDescriptor> listExposedDescriptors();

   /**
    * Loads the definition
    *
    * @param name
    *
    * @return the definition
    */
   T loadExposed(String name);

   /**
    * Exposes the definition.
    *
    * @param name
    */
   void expose(String name);

   /**
    * Unexposes the definition.
    *
    * @param name
    */
   void unexpose(String name);
}
