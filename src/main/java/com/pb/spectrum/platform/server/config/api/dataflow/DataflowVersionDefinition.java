/*
 * Adds to a stored version the stage names, report template names and input names that the
 * dataflow manager searches when listing connected dataflows.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.platform.server.config.api.versioning.Version;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A version of a dataflow.
 */
public class DataflowVersionDefinition extends Version
{
   /**
    * Stages and report templates are insertion-ordered sets, so a name appears once; inputs is a
    * list and can repeat. All three are returned live.
    */
   private final Set<String> stages = new LinkedHashSet<>();
   private final Set<String> reportTemplates = new LinkedHashSet<>();
   private final List<String> inputs = new ArrayList<>();

   public DataflowVersionDefinition(String name)
   {
      super(name);
   }

   public Set<String> getStages()
   {
      return stages;
   }

   public Set<String> getReportTemplates()
   {
      return reportTemplates;
   }

   public List<String> getInputs()
   {
      return inputs;
   }
}
