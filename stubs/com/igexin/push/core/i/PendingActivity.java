// Stand-in for the Getui push SDK's pending activity record (keyed by its id).
package com.igexin.push.core.i;

public class PendingActivity {
    private final long mId;

    public PendingActivity(long id) {
        this.mId = id;
    }

    public Long getId() {
        return mId;
    }
}
