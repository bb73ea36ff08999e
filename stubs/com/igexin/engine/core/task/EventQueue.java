// Stand-in for the Getui push SDK's queue of events waiting for their handlers.
package com.igexin.engine.core.task;

import com.igexin.base.core.task.api.TaskEvent;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventQueue {
    private final ConcurrentLinkedQueue<TaskEvent> mQueue = new ConcurrentLinkedQueue<>();

    public boolean isEmpty() {
        return mQueue.isEmpty();
    }

    public TaskEvent poll() {
        return mQueue.poll();
    }

    public void enqueue(TaskEvent event) {
        if (event != null) {
            mQueue.offer(event);
        }
    }

    /** Drops the events that are already done. */
    public void removeStale() {
        Iterator<TaskEvent> it = mQueue.iterator();
        while (it.hasNext()) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
    }

    /** Drops the events still waiting. */
    public void clearPending() {
        mQueue.clear();
    }
}
