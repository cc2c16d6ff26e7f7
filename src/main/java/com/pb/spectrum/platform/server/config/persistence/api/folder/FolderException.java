package com.pb.spectrum.platform.server.config.persistence.api.folder;

/**
 * Unchecked exception indicating an error has occurred while managing
 * {@link com.pb.spectrum.platform.server.config.api.folder.Folder} entities.
 */
public class FolderException extends RuntimeException
{
   /**
    * @param message the detail message.
    */
   public FolderException(String message)
   {
      super(message);
   }

   /**
    * Wraps an underlying failure as an unchecked FolderException.
    */
   public FolderException(Throwable cause)
   {
      super(cause);
   }
   
   /**
    * Keeps both a description and the underlying failure.
    */
   public FolderException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
