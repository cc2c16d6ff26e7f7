package com.pb.spectrum.platform.server.config.api.flow;

/**
 * The kinds of versioned entity that the versions table holds.
 */
public enum EntityType
{
   DATAFLOW, PROCESS_FLOW, ACTIVITY, STAGE, REPORT
}
