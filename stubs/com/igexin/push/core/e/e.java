// Stand-in for the Getui push SDK's IDC config time record (the last failed fetch; 0 when the last one worked).
package com.igexin.push.core.e;

public final class e {
    private static final e INSTANCE = new e();
    private volatile long mLastFailTime;

    public static e a() {
        return INSTANCE;
    }

    public void b(long time) {
        this.mLastFailTime = time;
        com.igexin.push.core.PushConfig.lastIdcConfigTime = time;
    }

    long c() {
        return mLastFailTime;
    }
}
