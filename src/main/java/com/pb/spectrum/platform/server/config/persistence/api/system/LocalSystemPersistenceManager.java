package com.pb.spectrum.platform.server.config.persistence.api.system;

import com.pb.spectrum.platform.server.config.api.system.LocalSystemConfigurationException;
import com.pb.spectrum.platform.server.config.api.system.RootDirectory;

/**
 * LocalSystemPersistenceManager
 *
 * Repositories that implement this interface will be able to store instances of RootDirectory.
 */
public interface LocalSystemPersistenceManager {
	public RootDirectory findById(String id);
	/**
	 * Only findByName declares LocalSystemConfigurationException; the lookups by id and findAll do
	 * not.
	 */
	public RootDirectory findByName(String name) throws LocalSystemConfigurationException;
	public Iterable<RootDirectory> findAll();

	public void deleteById(String id);
	public RootDirectory save(RootDirectory rootDirectory);
}
