package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;

/** What a widget's "more" opens, as its last answer said, per request (api key). */
public class LaunchPadMoreActionCache {

    private static final JsonCache sCache = new JsonCache("launchpad_more_action");

    public static LaunchPadMoreAction get(Context context, String apiKey) {
        return sCache.get(apiKey, LaunchPadMoreAction.class);
    }

    public static void update(Context context, String apiKey, LaunchPadMoreAction action) {
        sCache.put(apiKey, action);
    }

    private LaunchPadMoreActionCache() {
    }
}
