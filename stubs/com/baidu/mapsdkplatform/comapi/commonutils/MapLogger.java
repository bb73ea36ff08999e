// Stand-in for the Baidu map SDK's logger: writes to the Android log.
package com.baidu.mapsdkplatform.comapi.commonutils;

import android.util.Log;

public class MapLogger {
    private static final MapLogger INSTANCE = new MapLogger();
    private static final String TAG = "MapLogger";

    public static MapLogger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
