package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;

import java.util.List;

/** The app categories (with their apps) of a navigator group as last listed, per cache key. */
public class LaunchPadAppCategoryCache {

    private static final JsonCache sCache = new JsonCache("launchpad_app_categories");

    public static List<LaunchPadCategoryDTO> getAppCategories(Context context, String key) {
        return sCache.get(key, new TypeToken<List<LaunchPadCategoryDTO>>() {
        }.getType());
    }

    public static void update(Context context, String key, List<LaunchPadCategoryDTO> categories) {
        sCache.put(key, categories == null || categories.isEmpty() ? null : categories);
    }

    private LaunchPadAppCategoryCache() {
    }
}
