package com.pb.spectrum.platform.server.config.persistence.api.versioning;

import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.versioning.Version;
import com.pb.spectrum.platform.server.config.api.versioning.VersionDescriptor;

import java.util.List;

/**
 * Interface defining the behavior for any implementation that is going to allow Version object persistence.
 *
 * @param <T> The specific subclass of the Version parameter.
 */
public interface VersionPersistenceManager<T extends Version> extends VersionPersistenceProvider<T> {

    /**
     * Gets the 'type' of entity that is backed by this persistence manager.
     *
     * @param productId The String containing the id of the product to which the entity belongs.
     * @return EntityType The EntityType enum value specified.
     */
    EntityType getEntityType(String productId);

    /**
     * Retrieves a List of descriptors for all versions associated with the entityId and entityType parameters provided.
     *
     * @param entityId The String id of the entity associated with the versions to be retrieved.
     * @param entityType The type of entity indicated by the entityId parameter.
     * @return List The List of VersionDescriptor objects matching the parameters.
     */
    List<VersionDescriptor> listVersions(String entityId, EntityType entityType);

    /**
     * Updates a Version object's metadata.
     *
     * @param versionId The id of the Version object that will have its metadata updated.
     * @param property The name of the metadata property to set.
     * @param value The value of the metadata to be set.
     */
    public void updateVersionMetadata(String versionId, String property, String value);
}
