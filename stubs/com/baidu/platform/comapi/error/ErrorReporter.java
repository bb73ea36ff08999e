// Stand-in for the Baidu map SDK's error reporter: writes to the Android log (no report server).
package com.baidu.platform.comapi.error;

import android.util.Log;

public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String error) {
        Log.e("ErrorReporter", String.valueOf(error));
    }
}
