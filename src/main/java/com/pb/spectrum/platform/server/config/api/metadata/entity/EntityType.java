/*
 * The two kinds of entity a note can attach to.
 */
package com.pb.spectrum.platform.server.config.api.metadata.entity;

/**
 * Kinds of entity that notes attach to.
 */
public enum EntityType
{
   DATAFLOW, PROCESS_FLOW
}
