// Stand-in for the Baidu location SDK's device-direction sensor (no sensor here).
package com.baidu.location.b;

public class r {
    private static final r INSTANCE = new r();
    private boolean mNeedDirect;

    public static r a() {
        return INSTANCE;
    }

    public void a(boolean needDirect) {
        this.mNeedDirect = needDirect;
    }

    public void b() {
    }

    public void c() {
    }
}
