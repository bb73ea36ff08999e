// Stand-in for Huawei update SDK's config logger: writes to the Android log.
package com.huawei.updatesdk.common.support.log.core.base;

import android.util.Log;

public class Logger {
    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logException(String tag, String msg, Exception e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
