package com.taltevo.android.vendor.module.hotline.model;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The address chosen for the hotline in each community, while the app runs. */
public class HotlinesAddressInstance {

    private static HotlinesAddressInstance sInstance;

    private final Map<Long, HotlinesAddressModels> mModelsMap = new HashMap<>();

    public static synchronized HotlinesAddressInstance getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HotlinesAddressInstance();
        }
        return sInstance;
    }

    /** community id -> the address chosen there */
    public Map<Long, HotlinesAddressModels> getModelsMap() {
        return mModelsMap;
    }
}
