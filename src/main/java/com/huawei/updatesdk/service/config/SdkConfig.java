package com.huawei.updatesdk.service.config;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.common.framework.app.AppContextHolder;

/**
 * sdk config info.
 */
public final class SdkConfig {

    private static final Object lock = new Object();
    private static SdkConfig instance;
    private String storeUrl;

    private boolean initialized = false;

    private PrefsStore store;

    private SdkConfig(Context context) {
        store = PrefsStore.open(StringFog.decrypt(""), context);
    }

    public static SdkConfig getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new SdkConfig(AppContextHolder.getInstance().getContext());
            }
            return instance;
        }
    }

    /**
     * set the last check update time.
     */
    public void setLastUpdateTime(long time) {
        store.putLong(StringFog.decrypt(""), time);
    }

    /**
     * set the value.
     */
    public void setLongValue(String key, long value) {
        store.putLong(StringFog.decrypt("") + key, value);
    }

    /**
     * set the value; empty keys are ignored.
     */
    public void setStringValue(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        store.putString(key, value);
    }

    /**
     * get last check update time.
     */
    public long getLastUpdateTime() {
        return store.getLong(StringFog.decrypt(""), 0L);
    }

    /**
     * get value by key.
     */
    public long getLongValue(String key) {
        return store.getLong(StringFog.decrypt("") + key, 0L);
    }

    /**
     * get value by key.
     */
    public String getString(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return store.getString(key, "");
    }

    public void setPrefString(String key, String value) {
        store.putString(StringFog.decrypt("") + key, value);
    }

    public String getPrefString(String key) {
        return store.getString(StringFog.decrypt("") + key, "");
    }

    public void clearStaleKeys() {
        if (initialized)
            return;
        removeKey(StringFog.decrypt(""));
        removeKey(StringFog.decrypt(""));
        removeKey(StringFog.decrypt(""));
        this.initialized = true;
    }

    public void removeKey(String entryKey) {
        store.remove(entryKey);
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

}
