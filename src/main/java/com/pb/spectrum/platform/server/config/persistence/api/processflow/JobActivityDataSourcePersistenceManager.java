package com.pb.spectrum.platform.server.config.persistence.api.processflow;

import com.pb.spectrum.api.metadata.activity.ProcessFlowActivityInfo;

/**
 * Persist {@link ProcessFlowActivityInfo}.
 */
public interface JobActivityDataSourcePersistenceManager
{
   /**
    * Entity name for activities.
    */
   public static final String PROCESS_FLOW_ACTIVITY = "platform_ProcessFlowActivity";
   /**
    * Entity name for the file items on an activity.
    */
   public static final String DATA_SOURCE_ITEM = "platform_ActivityFileItem";
   /**
    * Field on the platform_ActivityFileItem entity used to determine whether an activity file item is from a dataflow
    * or plain.
    */
   public static final String FROM_DATA_SOURCE = "fromActivityFileItem";
   /**
    * Name of the data source connection field on file items.
    */
   public static final String DATA_SOURCE_CONNECTION = "dataSourceConnection";

   /**
    * Persist any referenced data sources.
    *
    * @param info activity info
    */
   void save(ProcessFlowActivityInfo info);

   /**
    * Delete an activity's references.
    *
    * @param info activity info
    */
   void delete(ProcessFlowActivityInfo info);
}
