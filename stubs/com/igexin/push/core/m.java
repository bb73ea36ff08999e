// Stand-in for the Getui push SDK's offline notice (marks the connection down).
package com.igexin.push.core;

public final class m {
    private static final m INSTANCE = new m();

    public static m a() {
        return INSTANCE;
    }

    public void b() {
        com.igexin.push.core.k.a().a(com.igexin.push.core.k.a.c);
    }
}
