package com.pb.spectrum.platform.server.config.persistence.api.report;

import com.pb.spectrum.api.metadata.report.DataflowReportInfo;

/**
 * Takes metadata on a configured Dataflow Report and persists it in the list of
 * dataflow reports
 */
public interface DataflowReportMetadataPersistenceManager {

	/**
	 * Creates or updates the metadata for a dataflow report
	 * 
	 * @param reportMetadata
	 *            the dataflow report metadata
	 */
	public void persist(DataflowReportInfo reportMetadata);
	
	/**
	 * Deletes the metadata for a dataflow report
	 * 
	 * @param reportMetadata
	 *            the dataflow report metadata
	 */
	public void delete(DataflowReportInfo reportMetadata);
}
