// Stand-in for the Getui push SDK's connection attempt records.
package com.igexin.push.b;

public final class c {
    private static final c INSTANCE = new c();
    private final a mRecord = new a();

    public static c a() {
        return INSTANCE;
    }

    /** The network is back: a fresh record. */
    public void c() {
        mRecord.f();
    }

    public a d() {
        return mRecord;
    }
}
