package com.pb.spectrum.platform.server.config.persistence.api.report;

import com.pb.spectrum.platform.server.common.reporting.ReportTemplateDefinition;

/**
 * Takes the metadata on a report and persists it in the list of reports
 */
public interface ReportConfigurationPersistenceManager {

	public void deleteById(String reportTemplateId);
	public ReportTemplateDefinition findById(String reportTemplateId);
	/**
	 * Filters by the value passed as productId, despite the method name.
	 */
	public Iterable<ReportTemplateDefinition> findAllByType(String productId);
	public Iterable<ReportTemplateDefinition> findAll();
	/**
	 * Returns a ReportTemplateDefinition, so callers can keep the instance the store hands back.
	 */
	public ReportTemplateDefinition save(ReportTemplateDefinition report);
}
