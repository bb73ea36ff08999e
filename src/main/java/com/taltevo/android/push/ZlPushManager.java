package com.taltevo.android.push;

import com.igexin.sdk.PushManager;
import com.taltevo.android.app.TaltevoApp;

/** Push messages: started at launch once the user has switched push on; the bundled Getui push SDK does the work. */
public class ZlPushManager {

    public static void init() {
        PushManager.getInstance().initialize(TaltevoApp.getContext());
    }
}
