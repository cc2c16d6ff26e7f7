package com.pb.spectrum.platform.server.config.persistence.api.processflow;

import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;

/**
 * Root-level processflow persistence exception
 */
public class ProcessFlowPersistenceException extends SpectrumRuntimeException
{
   /**
    * @param message the detail message. The detail message is saved for later retrieval by the {@link #getMessage()} method.
    */
   public ProcessFlowPersistenceException(String message)
   {
      super(message);
   }

   /**
    * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method).  (A null value is permitted, and indicates that the cause is nonexistent or unknown.)
    */
   public ProcessFlowPersistenceException(Throwable cause)
   {
      super(cause);
   }
}
