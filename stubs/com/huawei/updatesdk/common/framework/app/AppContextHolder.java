// Stand-in for Huawei update SDK's application context holder: the running application (and its cache folder).
package com.huawei.updatesdk.common.framework.app;

import android.app.ActivityThread;
import android.content.Context;

public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }
}
