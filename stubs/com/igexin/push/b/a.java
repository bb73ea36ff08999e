// Stand-in for the Getui push SDK's connection attempt record (start time, attempts).
package com.igexin.push.b;

public final class a {
    private long mStart;
    private int mAttempts;

    /** An attempt starts. */
    public void c() {
        mStart = System.currentTimeMillis();
        mAttempts++;
    }

    /** The attempts end. */
    public void f() {
        mStart = 0;
        mAttempts = 0;
    }
}
