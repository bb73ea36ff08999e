// Stand-in for the Baidu map SDK's initializer: there is no map engine to load; coordinates are Baidu's own (BD09LL).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        // nothing to load
    }

    public static CoordType getCoordType() {
        return CoordType.BD09LL;
    }
}
