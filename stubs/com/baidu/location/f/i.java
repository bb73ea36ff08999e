// Stand-in for the Baidu location SDK's Wi-Fi scanner (no scan here).
package com.baidu.location.f;

public class i {
    private static final i INSTANCE = new i();

    public static i a() {
        return INSTANCE;
    }

    public void b() {
    }
}
