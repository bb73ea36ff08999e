// Stand-in for the Getui push SDK's helpers (the app context, status text, push service class).
package com.igexin.push.core;

import android.content.Context;

public final class PushHelper {
    public static Context appContext;

    /** Status text added to the data file: online flag and time. */
    public static String getStatusInfo(Context context) {
        return "|" + PushConfig.online + "|" + System.currentTimeMillis();
    }

    public static final class PushCounter {
        private static final PushCounter INSTANCE = new PushCounter();

        public static PushCounter getInstance() {
            return INSTANCE;
        }

        public Class<?> getServiceClass(Context context) {
            return com.igexin.sdk.PushService.class;
        }
    }

    private PushHelper() {
    }
}
