package com.taltevo.android.cache;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

/** Answers kept as JSON under their request's key, one store per kind of answer. */
class JsonCache {

    private static final Gson GSON = new Gson();

    private final String mStoreId;

    JsonCache(String storeId) {
        mStoreId = storeId;
    }

    private MMKV mmkv() {
        return MMKV.mmkvWithID(mStoreId);
    }

    synchronized <T> T get(String key, Type type) {
        String json = key == null ? null : mmkv().decodeString(key);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Keeps the value (removes it for null); true if it differs from the one kept before. */
    synchronized boolean put(String key, Object value) {
        if (key == null) {
            return false;
        }
        String json = value == null ? null : GSON.toJson(value);
        String old = mmkv().decodeString(key);
        mmkv().encode(key, json);
        return json == null ? old != null : !json.equals(old);
    }
}
