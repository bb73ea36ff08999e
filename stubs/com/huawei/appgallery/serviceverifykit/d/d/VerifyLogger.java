// Stand-in for Huawei's service-verify kit logger: writes to the Android log.
package com.huawei.appgallery.serviceverifykit.d.d;

import android.util.Log;

public enum VerifyLogger {
    INSTANCE;

    public void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void log(String tag, String msg, Throwable tr) {
        Log.i(tag, String.valueOf(msg), tr);
    }
}
