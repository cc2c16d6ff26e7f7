package com.pb.spectrum.platform.server.config.api.processflow;

/**
 * Signals a process flow configuration that can't be applied, such as a check-in of a flow that is not checked out.
 */
public class ProcessFlowConfigurationException extends Exception
{
   public ProcessFlowConfigurationException(String message)
   {
      super(message);
   }
}
