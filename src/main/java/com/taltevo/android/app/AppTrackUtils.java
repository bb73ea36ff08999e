package com.taltevo.android.app;

import com.taltevo.android.sdk.track.ZlTrackSdk;
import com.taltevo.android.sdk.track.event.ZlTrackEvent;

/** Tracking events of the app as a whole. */
public class AppTrackUtils {

    /** One event each time the app starts. */
    public static void trackAppStartup() {
        ZlTrackEvent event = new ZlTrackEvent();
        event.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        event.setTitle("app startup");
        event.setEventNo("app_startup");
        event.setEventName("app startup");
        event.setEventEnName("app startup");
        ZlTrackSdk.get().track(event);
    }
}
