package com.taltevo.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;

/** The scopes the user may publish to, as the server last named them (kept on the device). */
public class TopicSendScopeCache {

    private static final String PREFS = "topic_send_scope_cache";
    private static final String KEY_ALL = "all";

    private TopicSendScopeCache() {
    }

    /** Replaces the kept scopes. */
    public static void updateAll(Context context, List<TopicScopeDTO> scopes) {
        prefs(context).edit().putString(KEY_ALL, GsonHelper.toJson(scopes == null ? new ArrayList<>() : scopes)).apply();
    }

    public static List<TopicScopeDTO> getAll(Context context) {
        String json = prefs(context).getString(KEY_ALL, null);
        List<TopicScopeDTO> list = json == null ? null : GsonHelper.fromJson(json, new TypeToken<List<TopicScopeDTO>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
