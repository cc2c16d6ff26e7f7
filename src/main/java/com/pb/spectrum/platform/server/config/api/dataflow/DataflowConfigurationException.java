/*
 * Checked exception for dataflow configuration errors; it carries only a message.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

/**
 * A dataflow configuration error.
 */
public class DataflowConfigurationException extends Exception
{
   public DataflowConfigurationException(String message)
   {
      super(message);
   }
}
