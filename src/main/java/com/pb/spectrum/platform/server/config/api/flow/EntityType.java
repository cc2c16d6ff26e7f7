/*
 * Lists the kinds of entity whose versions are recorded, from flows to reports.
 */
package com.pb.spectrum.platform.server.config.api.flow;

/**
 * Kinds of versioned entity.
 */
public enum EntityType
{
   DATAFLOW, PROCESS_FLOW, ACTIVITY, STAGE, REPORT
}
