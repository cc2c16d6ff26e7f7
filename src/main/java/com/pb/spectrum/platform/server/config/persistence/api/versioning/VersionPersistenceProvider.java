package com.pb.spectrum.platform.server.config.persistence.api.versioning;

import com.pb.spectrum.platform.server.config.api.versioning.Version;

/**
 * Interface defining the behavior for any implementation that is going to allow accessing Version objects
 * in persistent storage.
 *
 * @param <T> The specific subclass of the Version parameter.
 */
public interface VersionPersistenceProvider<T extends Version> {

    /**
     * Retrieves a single Version object based on the id parameter provided.
     *
     * @param id The String id of the Version object to be retrieved.
     * @return Version The Version object returned from the persistent store.
     */
    T loadVersion(String id);

    /**
     * Stores a Version object to the persistent storage.
     *
     * @param version The Version object to be stored.
     * @return String The String parameter containing the id of the Version object stored.
     */
    String addVersion(T version);

    /**
     * Removes a specific Version object from the persistent store.
     *
     * @param versionId The String identifying the Version object to be removed.
     */
    void removeVersion(String versionId);
}
