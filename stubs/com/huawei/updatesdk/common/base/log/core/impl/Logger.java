// Stand-in for Huawei update SDK's download logger: writes to the Android log.
package com.huawei.updatesdk.common.base.log.core.impl;

import android.util.Log;

public class Logger {
    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
