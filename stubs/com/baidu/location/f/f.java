// Stand-in for the Baidu location SDK's GPS manager (no GPS here: it is switched on and off, but gives no fix).
package com.baidu.location.f;

import com.baidu.location.BDLocation;

public class f {
    private static final f INSTANCE = new f();
    private boolean mStarted;

    public static f a() {
        return INSTANCE;
    }

    public void a(boolean start) {
        this.mStarted = start;
    }

    /** The last GPS fix. */
    public BDLocation i() {
        return null;
    }
}
