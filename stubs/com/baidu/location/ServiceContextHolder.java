// Stand-in for the Baidu location SDK's service holder: the service context is the running application.
package com.baidu.location;

import android.app.ActivityThread;
import android.content.Context;

public class ServiceContextHolder {
    public static Context getServiceContext() {
        return ActivityThread.currentApplication();
    }
}
