package com.taltevo.android.browser.event;

import android.app.Activity;

/** A browser screen starts loading its page (when, in ms). */
public class StartLoadUrlEvent {

    public final Activity activity;
    public final long time;

    public StartLoadUrlEvent(Activity activity, long time) {
        this.activity = activity;
        this.time = time;
    }
}
