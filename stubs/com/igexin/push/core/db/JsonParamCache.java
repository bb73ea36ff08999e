// Stand-in for the Getui push SDK's seen-message and feedback records (the project's core.e.c).
package com.igexin.push.core.db;

import android.content.Context;

import org.json.JSONObject;

public final class JsonParamCache {
    private final com.igexin.push.core.e.c mCache;

    public JsonParamCache(Context context) {
        this.mCache = new com.igexin.push.core.e.c(context);
    }

    public boolean hasKey(String key) {
        return mCache.a(key);
    }

    public void recordTimestamp(String key) {
        mCache.b(key);
    }

    public JSONObject getValidRecords() {
        return mCache.a();
    }

    public void touchRecords() {
        mCache.b();
    }
}
