package com.pb.spectrum.platform.server.config.persistence.api.types;

/**
 * Takes metadata on a configured type and persists it into the system, making
 * it accessible for new fields and so on
 */
public interface TypePersistenceManager {
	/**
	 * Registers a type to become accessible to new type instances, as well as to
	 * the type registry
	 * 
	 * @param fieldTypeName
	 *            the name of the field type
	 * @param mappedClass
	 *            the class that handles the type
	 */
	public void registerFieldType(String fieldTypeName, Class<?> mappedClass);

	/**
	 * Unregisters a type, to make it inaccessible to new fields types.
	 * 
	 * @param fieldTypeName
	 *            the name of the type
	 */
	public void unregisterFieldType(String fieldTypeName);
}
