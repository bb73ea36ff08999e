// Stand-in for the Getui push SDK's task base: the fields and steps its scheduler uses (run, complete, recycle).
package com.igexin.engine.core.task;

import com.igexin.base.core.task.api.Callback;
import com.igexin.base.core.task.api.Listener;
import com.igexin.base.core.task.api.TaskEvent;

import java.util.concurrent.TimeUnit;

public abstract class TaskBase implements TaskEvent {
    public int type;
    public Object payload;
    public Callback callback;
    public volatile boolean cancelled;
    public volatile boolean disabled;
    public volatile boolean stopped;
    public int affinity;
    public int order;
    public long sequence;
    protected long delayMillis;
    protected long handlerId;
    protected Listener listener;
    private volatile boolean queued;
    private volatile boolean done;

    /** The work of the task. */
    public abstract void execute();

    /** Frees what the task holds. */
    protected abstract void cleanup();

    public void run() {
        execute();
    }

    /** Done; a one-off task is finished (the scheduler queues only a periodic one again, which sets its next time itself). */
    public void complete() {
        done = true;
        if (this instanceof PushTask && !((PushTask) this).periodic) {
            ((PushTask) this).finished = true;
        }
        if (callback != null) {
            callback.onResult(payload);
        }
    }

    public void recycle() {
        cleanup();
    }

    public void onFailed() {
        done = true;
    }

    public boolean isPooled() {
        return false;
    }

    public void setDelay(long delay, TimeUnit unit) {
        this.delayMillis = TimeUnit.MILLISECONDS.convert(delay, unit);
    }

    public void configure(int toId, Listener listener) {
        this.handlerId = toId;
        this.listener = listener;
    }

    @Override
    public int getPriority() {
        return -1;
    }

    @Override
    public long getHandlerId() {
        return handlerId;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public void setQueued(boolean queued) {
        this.queued = queued;
    }
}
