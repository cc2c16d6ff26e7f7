/*
 * Unchecked exception that carries either a message or a wrapped cause, each passed straight to
 * RuntimeException.
 */
package com.pb.spectrum.platform.server.common.api;

/**
 * Root unchecked exception of the server.
 */
public class SpectrumRuntimeException extends RuntimeException
{
   public SpectrumRuntimeException(String message)
   {
      super(message);
   }

   public SpectrumRuntimeException(Throwable cause)
   {
      super(cause);
   }
}
