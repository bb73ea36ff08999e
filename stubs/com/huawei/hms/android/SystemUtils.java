// Stand-in for Huawei HMS's system checks: whether the device is a TV (its UI mode).
package com.huawei.hms.android;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.Configuration;

public class SystemUtils {
    public static boolean isTVDevice() {
        Context context = ActivityThread.currentApplication();
        if (context == null) {
            return false;
        }
        int uiMode = context.getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
