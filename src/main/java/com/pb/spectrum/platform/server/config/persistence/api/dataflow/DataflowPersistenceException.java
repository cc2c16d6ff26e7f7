package com.pb.spectrum.platform.server.config.persistence.api.dataflow;

import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;

/**
 * Root-level dataflow persistence exception
 */
public class DataflowPersistenceException extends SpectrumRuntimeException
{
   /**
    * @param message the detail message. The detail message is saved for later retrieval by the {@link #getMessage()} method.
    */
   public DataflowPersistenceException(String message)
   {
      // Use when there is only a description and no underlying exception to carry.
      super(message);
   }

   /**
    * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method).  (A null value is permitted, and indicates that the cause is nonexistent or unknown.)
    */
   public DataflowPersistenceException(Throwable cause)
   {
      // Use to wrap an underlying failure so it stays reachable through getCause().
      super(cause);
   }
}
