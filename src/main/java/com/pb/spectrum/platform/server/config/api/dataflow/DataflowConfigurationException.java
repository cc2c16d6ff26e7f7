package com.pb.spectrum.platform.server.config.api.dataflow;

/**
 * Signals a dataflow configuration that can't be applied, such as a check-in of a flow that is not checked out.
 */
public class DataflowConfigurationException extends Exception
{
   public DataflowConfigurationException(String message)
   {
      super(message);
   }
}
