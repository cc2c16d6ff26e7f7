package com.pb.spectrum.platform.server.config.persistence.api.stage;

import com.pb.spectrum.platform.server.config.api.stage.StageTypeDefinition;

/**
 * Interface providing access to persisted StageTypeDefinition objects 
 */
public interface StagePersistenceManager {

	/**
	 * Save the provided StageTypeDefinition object to persistence
	 * <p/>
	 * @param stage	{@linkplain StageTypeDefinition}
	 * @return The saved StageTypeDefinition object instance
	 */
	public StageTypeDefinition save( StageTypeDefinition stage );

	
	/**
	 * Delete a StageTypeDefinition object from persistence
	 * <p/>
	 * @param name	Name of the StageTypeDefinition object to delete
	 */
	public void deleteByName( String name );

	/**
	 * Load a StageTypeDefinition object from persistence
	 * <p/>
	 * @param name	Name of the StageTypeDefinition object to load
	 * @return StageTypeDefinition object instance from persistence
	 */
	public StageTypeDefinition findByName( String name );



	/**
	 * Remove any references to a DataflowVersion object from the specified StageTypeDefinition object
	 * <p/>
	 * @param stageName	Name of the StageTypeDefinition object to remove the reference
	 */
	public void removeRelationshipStageDataflowVersion( String stageName );


	/**
	 * Add a reference to a DataflowVersion object to the specified StageTypeDefinition object
	 * <p/>
	 * @param stageName	Name of the StageTypeDefinition object to add the reference
	 * @param dataflowVersionId	string identifier for the dataflow version
	 */
	public void addRelationshipStageDataflowVersion( String stageName, String dataflowVersionId );

}
