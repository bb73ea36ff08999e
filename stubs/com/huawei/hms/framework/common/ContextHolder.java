// Stand-in for Huawei HMS framework's context holder: the running application.
package com.huawei.hms.framework.common;

import android.app.ActivityThread;
import android.content.Context;

public class ContextHolder {
    public static Context getAppContext() {
        return ActivityThread.currentApplication();
    }
}
