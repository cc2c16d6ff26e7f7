package com.pb.spectrum.platform.server.config.persistence.api.versioning;

import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;

/**
 * An exception signalling an error in communicating with persistent storage for version information.
 */
public class VersionPersistenceException extends SpectrumRuntimeException {

    /**
     * Constructs a new VersionPersistenceException with the specified message.
     *
     * @param message The String containing the message to be used.
     */
    public VersionPersistenceException(String message) {
        // Only a message reaches the superclass, so any underlying cause has to be described in
        // the text.
        super(message);
    }
}
