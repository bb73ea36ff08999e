package com.taltevo.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.aclink.AclinkLogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Door openings done offline (by Bluetooth), kept until they are uploaded: a JSON list in the
 * app's preferences.
 */
public class AclinkLogCache {

    private static final String PREFS = "aclink_log_cache";
    private static final String KEY_ITEMS = "items";

    public static synchronized List<AclinkLogItem> query(Context context) {
        String json = prefs(context).getString(KEY_ITEMS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<AclinkLogItem> items = GsonHelper.fromJson(json, new TypeToken<List<AclinkLogItem>>() {}.getType());
        return items == null ? new ArrayList<>() : items;
    }

    public static synchronized void insert(Context context, AclinkLogItem item) {
        List<AclinkLogItem> items = query(context);
        items.add(item);
        prefs(context).edit().putString(KEY_ITEMS, GsonHelper.toJson(items)).apply();
    }

    public static synchronized void deleteAll(Context context) {
        prefs(context).edit().remove(KEY_ITEMS).apply();
    }

    /** Removes the items an upload sent; those kept since then stay. */
    public static synchronized void delete(Context context, List<AclinkLogItem> sent) {
        List<String> gone = new ArrayList<>();
        for (AclinkLogItem item : sent) {
            gone.add(GsonHelper.toJson(item));
        }
        List<AclinkLogItem> items = query(context);
        items.removeIf(item -> gone.remove(GsonHelper.toJson(item)));
        prefs(context).edit().putString(KEY_ITEMS, GsonHelper.toJson(items)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
