// Stand-in for the Getui push SDK's manager (its version).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    public static final String VERSION = "stand-in";
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getVersion(Context context) {
        return VERSION;
    }
}
