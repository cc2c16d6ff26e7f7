package com.pb.spectrum.platform.server.config.persistence.api.stage;

/**
 * Takes metadata on a configured Stage Type and persists it in the list of Stage Types
 *
 */
public interface StageTypeMetadataPersistenceManager {

	/**
	 * Creates or updates the metadata for a stage
	 *
	 * @param stageType the stage metadata
	 */
	public void persist(StageTypeInfo stageType);

	/**
	 * Deletes the metadata for a stage
	 *
	 * @param stageType the stage metadata
	 */
	public void delete(StageTypeInfo stageType);
}
