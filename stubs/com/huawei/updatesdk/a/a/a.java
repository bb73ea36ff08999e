// Stand-in for Huawei update SDK's short logger (error, info, warning): writes to the Android log.
package com.huawei.updatesdk.a.a;

import android.util.Log;

public class a {
    public static void a(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void b(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void c(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
