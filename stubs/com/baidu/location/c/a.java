// Stand-in for the Baidu location SDK's altitude table and GPS accuracy check (no offline data here).
package com.baidu.location.c;

import com.baidu.location.BDLocation;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    /** {altitude}; 9999 and above means unknown. */
    public double[] a(double longitude, double latitude) {
        return new double[]{9999.0};
    }

    /** GPS accuracy status; 0 = unknown. */
    public int a(BDLocation location) {
        return 0;
    }
}
