/*
 * Keeps report template definitions in an insertion-ordered map keyed by id, with save, lookup,
 * product filtering and delete over it. save gives each template an id through Stores.idFor before
 * storing it, so every stored template has a non-null key. The list queries return new lists, so
 * callers can change a result without touching the map.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.common.reporting.ReportTemplateDefinition;
import com.pb.spectrum.platform.server.config.persistence.api.report.ReportConfigurationPersistenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Report templates in memory, by id.
 */
public class InMemoryReportConfigurationPersistenceManager implements ReportConfigurationPersistenceManager
{
   private final Map<String, ReportTemplateDefinition> reports = new LinkedHashMap<>();

   @Override
   public void deleteById(String reportTemplateId)
   {
      reports.remove(reportTemplateId);
   }

   @Override
   public ReportTemplateDefinition findById(String reportTemplateId)
   {
      return reports.get(reportTemplateId);
   }

   @Override
   public List<ReportTemplateDefinition> findAllByType(String productId)
   {
      // Compares the argument with each template's product id and keeps insertion order; a null
      // argument throws NullPointerException as soon as the store holds any template.
      return Stores.select(reports.values(), r -> productId.equals(r.getProductId()));
   }

   @Override
   public List<ReportTemplateDefinition> findAll()
   {
      return new ArrayList<>(reports.values());
   }

   @Override
   public ReportTemplateDefinition save(ReportTemplateDefinition report)
   {
      // An existing id is kept, so saving the same object again replaces its entry; a null id is
      // replaced by a fresh random UUID.
      report.setId(Stores.idFor(report.getId()));
      reports.put(report.getId(), report);
      return report;
   }
}
