// Stand-in for the Getui push SDK's pending activity tasks (through the project's core.i.PendingActivityRegistry).
package com.igexin.push.core.i;

import com.igexin.push.core.pending.PendingTask;

public final class PendingActivityManager {
    private static final PendingActivityManager INSTANCE = new PendingActivityManager();

    public static PendingActivityManager getInstance() {
        return INSTANCE;
    }

    public PendingTask getTask(Long id) {
        PendingActivity task = PendingActivityRegistry.getInstance().get(id);
        return task instanceof PendingTask ? (PendingTask) task : null;
    }

    public void removeTask(PendingTask task) {
        PendingActivityRegistry.getInstance().remove(task);
    }
}
