// Stand-in for Getui GTC's dynamic config store: config maps by key, kept as JSON in the app's preferences.
package com.getui.gtc.dyc;

import android.content.Context;
import android.content.SharedPreferences;

import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.dyc.config.PushConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return GtcProvider.context().getSharedPreferences("gtc_dyc_config", Context.MODE_PRIVATE);
    }

    public synchronized void put(String key, Map<String, String> params) {
        if (key == null) {
            return;
        }
        prefs().edit().putString(key, new JSONObject(params == null ? new HashMap<>() : params).toString()).apply();
    }

    public synchronized Map<String, String> getByKey(String key) {
        Map<String, String> result = new HashMap<>();
        String json = key == null ? null : prefs().getString(key, null);
        if (json == null) {
            return result;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> names = object.keys();
            while (names.hasNext()) {
                String name = names.next();
                result.put(name, object.optString(name));
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public synchronized Map<String, Map<String, String>> getAll() {
        Map<String, Map<String, String>> result = new HashMap<>();
        for (String key : prefs().getAll().keySet()) {
            result.put(key, getByKey(key));
        }
        return result;
    }

    /** The push config stored for the app id (a fresh one would come from Getui's server, which is absent). */
    public Map<String, String> getPush(PushConfig config) {
        return getByKey(config.getAppId());
    }
}
