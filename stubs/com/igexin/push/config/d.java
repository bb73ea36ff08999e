// Stand-in for the Getui push SDK's tuning values (send timeout e in s, upload limit E in KB, task retries R).
package com.igexin.push.config;

public final class d {
    public static int e = 10;
    public static int E = 100;
    public static int R = 3;
    private static final d INSTANCE = new d();

    public static d a() {
        return INSTANCE;
    }

    /** Applies the values (nothing to refresh here). */
    public void c() {
    }
}
