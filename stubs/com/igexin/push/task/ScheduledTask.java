// Stand-in for the Getui push SDK's repeating task base (scheduled again after each run).
package com.igexin.push.task;

import com.igexin.engine.core.task.PushTask;

import java.util.concurrent.TimeUnit;

public abstract class ScheduledTask extends PushTask {
    protected final long interval;

    public ScheduledTask(long interval, byte mode) {
        super(mode);
        this.interval = interval;
        // the scheduler runs a periodic task only with a period; shorter periods come first in its queue
        this.priority = (int) Math.max(1L, Math.min(interval, Integer.MAX_VALUE));
    }

    /** Runs again after the delay. */
    public final void schedule(long delay, TimeUnit unit) {
        scheduleIn(delay, unit);
    }

    public void cancel() {
        cancelled = true;
        periodic = false;
    }

    protected void runTask() {
    }

    public void doWork() {
        runTask();
    }

    public int getTaskId() {
        return 0;
    }

    public int getId() {
        return getTaskId();
    }

    public void onResume() {
        cancelled = false;
    }

    public void onStop() {
    }

    @Override
    public void execute() {
        doWork();
    }

    @Override
    protected void cleanup() {
        onStop();
    }
}
