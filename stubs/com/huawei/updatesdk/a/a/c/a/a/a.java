// Stand-in for Huawei update SDK's detailed logger (debug, info, error): writes to the Android log.
package com.huawei.updatesdk.a.a.c.a.a;

import android.util.Log;

public class a {
    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void a(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void b(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
