/*
 * Declares storage for service configurations keyed by a string id, with listing, saving, lookup
 * and deletion by id.
 */
package com.pb.spectrum.platform.server.config.persistence.api.service;

import com.pb.spectrum.platform.server.config.api.service.ServiceConfiguration;

public interface ServicePersistenceManager {

    public Iterable<ServiceConfiguration> findAll();
    public ServiceConfiguration save(ServiceConfiguration serviceConfiguration);

    public void deleteById(String id);
    public ServiceConfiguration findById(String id);
}
