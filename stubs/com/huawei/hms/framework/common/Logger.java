// Stand-in for Huawei HMS framework's logger: writes to the Android log (extra values are appended).
package com.huawei.hms.framework.common;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    private static String join(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        return msg + " " + Arrays.deepToString(args);
    }

    public static void v(String tag, String msg, Object... args) {
        Log.v(tag, join(msg, args));
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, join(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, join(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, join(msg, args));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, join(msg, args));
    }
}
