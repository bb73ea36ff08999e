// Stand-in for the Getui push SDK's connection state record (a: the state kinds).
package com.igexin.push.core;

public final class k {
    private static final k INSTANCE = new k();
    private volatile a mState = a.a;

    public enum a {
        a, b, c, d
    }

    public static k a() {
        return INSTANCE;
    }

    public void a(a state) {
        this.mState = state;
    }
}
