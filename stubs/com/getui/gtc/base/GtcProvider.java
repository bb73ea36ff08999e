// Stand-in for Getui GTC's context provider: the context set by the SDK, else the running application; the sdcard path.
package com.getui.gtc.base;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Environment;

public class GtcProvider {
    private static volatile Context sContext;

    public static Context context() {
        Context context = sContext;
        return context != null ? context : ActivityThread.currentApplication();
    }

    public static void setContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
