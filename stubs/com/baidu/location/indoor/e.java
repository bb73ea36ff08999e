// Stand-in for the Baidu location SDK's indoor positioning (never indoors here).
package com.baidu.location.indoor;

public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public boolean e() {
        return false;
    }

    public boolean f() {
        return false;
    }

    public String g() {
        return null;
    }

    public String h() {
        return null;
    }
}
