// Stand-in for Huawei update SDK's file-utility logger: writes to the Android log.
package com.huawei.updatesdk.framework.core.log.base.printer;

import android.util.Log;

public class SdkLog {
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logThrowable(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
