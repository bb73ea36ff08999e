// Stand-in for the Getui push SDK's growing reconnect delay (doubles up to 20 minutes).
package com.igexin.push.dispatch;

public class BackoffInterval {
    private static final long MAX = 20 * 60 * 1000L;
    private long mDelay = 1000L;

    public long next() {
        long delay = mDelay;
        mDelay = Math.min(mDelay * 2, MAX);
        return delay;
    }
}
