/*
 * Declares storage for scheduled general tasks, looked up by id or name, filtered by condition
 * type, saved, and deleted by id.
 */
package com.pb.spectrum.platform.server.config.persistence.api.task;

import com.pb.spectrum.platform.server.common.scheduling.GeneralTask;

import java.util.List;
import java.util.Set;

public interface TaskPersistenceManager {
    public GeneralTask findById(String scheduleId);

    public GeneralTask findByName(String scheduleName);

    public List<GeneralTask> findAllByConditionType(String conditionType);

    /**
     * Takes a set so that one call can match several runnable types at once.
     */
    public List<GeneralTask> findAllByType(Set<GeneralTask.RunnableType> runnableType);

    public void deleteById(String scheduleId);

    public GeneralTask save(GeneralTask schedule);
}
