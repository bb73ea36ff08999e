// Stand-in for the Getui push SDK's connect conditions (through the project's EnvironmentChecks).
package com.igexin.push.f;

import android.content.Context;

import com.igexin.push.check.EnvironmentChecks;

public final class c {
    public static boolean a(long time) {
        return EnvironmentChecks.isInQuietHours(time);
    }

    public static boolean b() {
        return EnvironmentChecks.isExpired();
    }

    /** Whether the app may show notifications. */
    public static boolean b(Context context) {
        return context != null && EnvironmentChecks.isNotificationPermitted(context);
    }

    public static boolean f() {
        return EnvironmentChecks.isNetworkConnected();
    }
}
