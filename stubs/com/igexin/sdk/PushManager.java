// Stand-in for the Getui push SDK's manager: starts the bundled push core in the app's process (its context, its task scheduler) and the push service; its version.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import com.getui.gtc.base.GtcProvider;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.PushHelper;

public class PushManager {
    public static final String VERSION = "stand-in";
    private static final PushManager INSTANCE = new PushManager();
    private Context mStartedFor;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getVersion(Context context) {
        return VERSION;
    }

    /** Once per application: the push core's and GTC's context, the push core's scheduler (dispatch thread and alarms), the push service. */
    public void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (this) {
            if (mStartedFor == app) {
                return;
            }
            mStartedFor = app;
        }
        PushConfig.context = app;
        PushConfig.appContext = app;
        PushHelper.appContext = app;
        GtcProvider.setContext(app);

        TaskExecutor.getInstance().registerReceivers(app);

        app.startService(new Intent(app, PushService.class));
    }
}
