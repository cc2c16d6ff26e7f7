package com.pb.spectrum.platform.server.config.api.metadata.entity;

/**
 * The kinds of entity that a note can be attached to.
 */
public enum EntityType
{
   DATAFLOW, PROCESS_FLOW
}
