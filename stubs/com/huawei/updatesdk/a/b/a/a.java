// Stand-in for Huawei update SDK's application context holder: the running application.
package com.huawei.updatesdk.a.b.a;

import android.app.ActivityThread;
import android.content.Context;

public class a {
    private static final a INSTANCE = new a();

    public static a c() {
        return INSTANCE;
    }

    public Context a() {
        return ActivityThread.currentApplication();
    }
}
