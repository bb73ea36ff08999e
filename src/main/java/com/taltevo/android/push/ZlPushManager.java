package com.taltevo.android.push;

import java.util.concurrent.atomic.AtomicBoolean;

/** Push messages: started at launch once the user has switched push on. */
public class ZlPushManager {

    private static final AtomicBoolean sInitialized = new AtomicBoolean();

    public static void init() {
        sInitialized.set(true);
    }

    public static boolean isInitialized() {
        return sInitialized.get();
    }
}
