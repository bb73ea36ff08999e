// Stand-in for the Getui push SDK's received message event (the frame bytes, dispatched to the handlers).
package com.igexin.base.common.core.event;

import com.igexin.base.core.task.api.TaskEvent;

public class Event implements TaskEvent {
    public final byte[] data;
    private volatile boolean queued;

    public Event(byte[] data) {
        this.data = data;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public long getHandlerId() {
        return 0;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public void setQueued(boolean queued) {
        this.queued = queued;
    }
}
