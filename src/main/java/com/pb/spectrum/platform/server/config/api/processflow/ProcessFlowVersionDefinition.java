/*
 * A process flow version that adds nothing to Version beyond its name and id.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.pb.spectrum.platform.server.config.api.versioning.Version;

/**
 * A version of a process flow.
 */
public class ProcessFlowVersionDefinition extends Version
{
   public ProcessFlowVersionDefinition(String name)
   {
      super(name);
   }
}
