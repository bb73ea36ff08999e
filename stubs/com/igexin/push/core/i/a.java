// Stand-in for the Getui push SDK's pending activity record (keyed by its id).
package com.igexin.push.core.i;

public class a {
    private final long mId;

    public a(long id) {
        this.mId = id;
    }

    public Long a() {
        return mId;
    }
}
