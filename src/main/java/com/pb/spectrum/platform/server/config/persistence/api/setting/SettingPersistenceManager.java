package com.pb.spectrum.platform.server.config.persistence.api.setting;

import com.pb.spectrum.api.setting.Setting;

/**
 * Settings are scoped by application type plus instance id and named by key. Every method except
 * deleteAll needs both scope values. deleteAll takes only the type, so it is not limited to one
 * instance id and removes settings across all of them.
 */
public interface SettingPersistenceManager {
	
	/**
	 * Save the given named setting for a specific application.
	 * @param applicationType Type of application for which the setting will be saved.
	 * @param applicationInstanceId Id of the application for which the setting will be saved.
	 * @param setting The setting to save.
	 */
	void save(final String applicationType, final String applicationInstanceId, final Setting setting);

	/**
	 * Finds a named setting for a specific application type and instance by key.
	 * @param applicationType The application's type.
	 * @param applicationInstanceId The application's instance id.
	 * @param key The setting's name.
	 * @return The found setting or null if not found.
	 */
	Setting findByApplicationAndKey(String applicationType, final String applicationInstanceId, final String key);

	/**
	 * Find all the settings for a given application type or instance. 
	 * @param applicationType The application's type.
	 * @param applicationInstanceId The application's instance id.
	 * @return The setting objects found, or an empty iterable if none found.
	 */
	Iterable<Setting> findByApplication(String applicationType, final String applicationInstanceId);

	/**
	 * Delete setting with the specified key type and instance.
	 * @param applicationType The application's type.
	 * @param applicationInstanceId The application's instance id.
	 * @param key The setting's key name.
	 */
	void delete(final String applicationType, final String applicationInstanceId, final String key);

	/**
	 * Deletes all settings for a specific application.
	 * @param applicationType The application's type.
	 */
	void deleteAll(final String applicationType);

}
