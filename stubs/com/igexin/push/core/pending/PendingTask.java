// Stand-in for the Getui push SDK's pending activity task (with its message key).
package com.igexin.push.core.pending;

public class PendingTask extends com.igexin.push.core.i.PendingActivity {
    private final String mTaskKey;

    public PendingTask(long id, String taskKey) {
        super(id);
        this.mTaskKey = taskKey;
    }

    public String getTaskKey() {
        return mTaskKey;
    }
}
