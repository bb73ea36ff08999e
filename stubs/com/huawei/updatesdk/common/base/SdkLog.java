// Stand-in for Huawei update SDK's logger (info, error): writes to the Android log.
package com.huawei.updatesdk.common.base;

import android.util.Log;

public class SdkLog {
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
