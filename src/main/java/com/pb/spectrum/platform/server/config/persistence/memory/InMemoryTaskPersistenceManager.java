/*
 * Keeps scheduled tasks in an insertion-ordered map keyed by id. save assigns the ids, and the
 * finders scan all tasks by name, by condition type or by runnable type.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.pb.spectrum.platform.server.common.scheduling.GeneralTask;
import com.pb.spectrum.platform.server.config.persistence.api.task.TaskPersistenceManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tasks in memory, by id.
 */
public class InMemoryTaskPersistenceManager implements TaskPersistenceManager
{
   private final Map<String, GeneralTask> tasks = new LinkedHashMap<>();

   @Override
   public GeneralTask findById(String scheduleId)
   {
      return tasks.get(scheduleId);
   }

   @Override
   public GeneralTask findByName(String scheduleName)
   {
      // save does not check names for uniqueness, so this returns the earliest inserted match, or
      // null when none matches.
      return Stores.first(tasks.values(), t -> scheduleName.equals(t.getName()));
   }

   @Override
   public List<GeneralTask> findAllByConditionType(String conditionType)
   {
      return Stores.select(tasks.values(), t -> conditionType.equals(t.getConditionType()));
   }

   @Override
   public List<GeneralTask> findAllByType(Set<GeneralTask.RunnableType> runnableType)
   {
      // Matches tasks whose runnable type is any member of the set; an empty set matches none.
      return Stores.select(tasks.values(), t -> runnableType.contains(t.getRunnableType()));
   }

   @Override
   public void deleteById(String scheduleId)
   {
      tasks.remove(scheduleId);
   }

   @Override
   public GeneralTask save(GeneralTask schedule)
   {
      // A null id is replaced by a random UUID; an existing id is kept, so saving again overwrites
      // the entry.
      schedule.setId(Stores.idFor(schedule.getId()));
      tasks.put(schedule.getId(), schedule);
      return schedule;
   }
}
