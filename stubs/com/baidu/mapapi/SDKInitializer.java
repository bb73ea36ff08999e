// Stand-in for the Baidu map SDK's initializer: there is no map engine to load, initialize has nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        // nothing to load
    }
}
