// Stand-in for the Getui push SDK's task executor: the project's TaskScheduler under the names its callers use.
package com.igexin.b.a.b;

import com.igexin.base.common.core.event.Event;
import com.igexin.engine.core.task.PushTask;
import com.igexin.engine.core.task.TaskScheduler;

public final class TaskExecutor extends TaskScheduler {
    private static volatile TaskExecutor sInstance;

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (sInstance == null) {
            synchronized (TaskExecutor.class) {
                if (sInstance == null) {
                    sInstance = new TaskExecutor();
                }
            }
        }
        return sInstance;
    }

    /** Queues the task. */
    public boolean execute(PushTask task, boolean sequenced) {
        return addTask(task, sequenced);
    }

    /** Runs the task now (sequenced, not synchronous) or queues it. */
    public boolean execute(PushTask task, boolean sequenced, boolean synchronous) {
        return executeTask(task, sequenced, synchronous);
    }

    public boolean submit(PushTask task, boolean sequenced, boolean synchronous) {
        return executeTask(task, sequenced, synchronous);
    }

    public boolean addTask(PushTask task, boolean sequenced, boolean synchronous) {
        return addTask(task, sequenced);
    }

    public boolean removeTask(PushTask task) {
        return taskQueue.remove(task);
    }

    /** Wakes at the time to check the waiting answers. */
    public void setAlarm(long time) {
        scheduleCheckAlarm(time);
    }

    public void cancelAlarm() {
        cancelCheckAlarm();
    }

    public boolean post(Event event) {
        return postEvent(event);
    }

    /** Lets the dispatch thread hand the posted events out now. */
    public void flush() {
        interruptDispatch();
    }
}
