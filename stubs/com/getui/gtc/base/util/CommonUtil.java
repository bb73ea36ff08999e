// Stand-in for Getui GTC's process check: whether this is the app's main process.
package com.getui.gtc.base.util;

import android.app.ActivityThread;

import com.getui.gtc.base.GtcProvider;

public class CommonUtil {
    public static boolean isMainProcess() {
        String process = ActivityThread.currentProcessName();
        return process == null || GtcProvider.context() == null
                || process.equals(GtcProvider.context().getPackageName());
    }
}
