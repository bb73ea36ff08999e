// Stand-in for the Getui push SDK's dispatchable event (tasks have a negative priority, packets one of 0 or more).
package com.igexin.base.core.task.api;

public interface TaskEvent {
    int getPriority();

    /** The handler meant to take it; 0 = any handler. */
    long getHandlerId();

    boolean isDone();

    void setQueued(boolean queued);
}
