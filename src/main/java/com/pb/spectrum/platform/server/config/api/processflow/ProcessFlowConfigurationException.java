/*
 * Checked exception for process flow configuration errors; it carries only a message.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

/**
 * A process flow configuration error.
 */
public class ProcessFlowConfigurationException extends Exception
{
   public ProcessFlowConfigurationException(String message)
   {
      super(message);
   }
}
