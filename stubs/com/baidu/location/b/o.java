// Stand-in for the Baidu location SDK's address/POI cache of the last location (filled by its server; empty here).
package com.baidu.location.b;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;

import java.util.List;

public class o {
    public static boolean h_4 = false;
    private static final o INSTANCE = new o();

    public static o c() {
        return INSTANCE;
    }

    public Address a(BDLocation location) {
        return null;
    }

    public String f() {
        return null;
    }

    public List<Poi> g() {
        return null;
    }

    public PoiRegion h() {
        return null;
    }

    public void k() {
    }

    public void c(BDLocation location) {
    }
}
