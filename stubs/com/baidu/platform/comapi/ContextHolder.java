// Stand-in for the Baidu map SDK's context holder: the running application.
package com.baidu.platform.comapi;

import android.app.ActivityThread;
import android.content.Context;

public class ContextHolder {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
