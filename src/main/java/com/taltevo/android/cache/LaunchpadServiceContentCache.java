package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The content items (each its JSON text) of a service container as last listed, per request (api key). */
public class LaunchpadServiceContentCache {

    private static final JsonCache sCache = new JsonCache("launchpad_service_content");

    /** The items kept for the request, empty if none are. */
    public static List<String> get(Context context, String apiKey) {
        List<String> list = sCache.get(apiKey, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Keeps the items; true if they differ from those kept before. */
    public static boolean update(Context context, String apiKey, List<String> jsonList) {
        return sCache.put(apiKey, jsonList);
    }

    private LaunchpadServiceContentCache() {
    }
}
