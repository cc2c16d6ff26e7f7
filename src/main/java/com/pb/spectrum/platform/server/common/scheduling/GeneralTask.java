/*
 * Describes a scheduled task by name, condition type and the kind of flow it runs; those three are
 * fixed at construction, while the id stays null until setId assigns it.
 */
package com.pb.spectrum.platform.server.common.scheduling;

/**
 * A scheduled task.
 */
public class GeneralTask
{
   /**
    * Kinds of flow a task runs.
    */
   public enum RunnableType
   {
      /**
       * A task can run only a dataflow or a process flow.
       */
      DATAFLOW, PROCESS_FLOW
   }

   private final String name;
   private final String conditionType;
   private final RunnableType runnableType;
   private String id;

   public GeneralTask(String name, String conditionType, RunnableType runnableType)
   {
      this.name = name;
      this.conditionType = conditionType;
      this.runnableType = runnableType;
   }

   public String getName()
   {
      return name;
   }

   public String getConditionType()
   {
      return conditionType;
   }

   public RunnableType getRunnableType()
   {
      return runnableType;
   }

   public String getId()
   {
      return id;
   }

   public void setId(String id)
   {
      this.id = id;
   }
}
