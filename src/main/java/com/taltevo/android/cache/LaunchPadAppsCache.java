package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The launch pad's apps as the server last listed them, per request (api key), in the order
 * listed; a table of the cache provider, so that cursor loaders on
 * {@link CacheUri#LAUNCHPAD_APPS_CACHE} see each change.
 */
public class LaunchPadAppsCache {

    public static final String TABLE_NAME = "launchpad_apps";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_JSON = "json";

    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _APP_ID = 2;
    public static final int _NAME = 3;
    public static final int _JSON = 4;

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_APP_ID, KEY_NAME, KEY_JSON};

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_API_KEY + " TEXT, "
            + KEY_APP_ID + " INTEGER, "
            + KEY_NAME + " TEXT, "
            + KEY_JSON + " TEXT)";

    private static final String WHERE_API_KEY = KEY_API_KEY + " = ?";

    public static LaunchPadApp build(Cursor cursor) {
        AppDTO appDTO = cursor == null ? null : GsonHelper.fromJson(cursor.getString(_JSON), AppDTO.class);
        return LaunchPadApp.wrap(appDTO == null ? new AppDTO() : appDTO);
    }

    private static ContentValues deConstructor(String apiKey, AppDTO appDTO) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_APP_ID, appDTO.getAppId());
        values.put(KEY_NAME, appDTO.getName());
        values.put(KEY_JSON, GsonHelper.toJson(appDTO));
        return values;
    }

    /** Replaces the apps kept under the key (none kept for null or empty). */
    public static void update(Context context, String apiKey, List<AppDTO> apps) {
        ContentResolver resolver = context.getContentResolver();
        List<ContentValues> rows = new ArrayList<>();
        if (apps != null) {
            for (AppDTO app : apps) {
                if (app != null) {
                    rows.add(deConstructor(apiKey, app));
                }
            }
        }
        if (rows.isEmpty()) {
            resolver.delete(CacheUri.LAUNCHPAD_APPS_CACHE, WHERE_API_KEY, new String[]{apiKey});
            return;
        }
        resolver.call(CacheUri.LAUNCHPAD_APPS_CACHE, "replace", null,
                CacheUtil.toBundle(CacheUri.LAUNCHPAD_APPS_CACHE, WHERE_API_KEY, new String[]{apiKey},
                        rows.toArray(new ContentValues[0])));
    }

    /** The apps kept under the key, in their order. */
    public static List<LaunchPadApp> get(Context context, String apiKey) {
        List<LaunchPadApp> apps = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.LAUNCHPAD_APPS_CACHE, PROJECTION,
                    WHERE_API_KEY, new String[]{apiKey}, KEY_MAIN_ID);
            while (cursor != null && cursor.moveToNext()) {
                apps.add(build(cursor));
            }
        } finally {
            Utils.close(cursor);
        }
        return apps;
    }

    /** The apps kept under any key whose name holds the keyword, each app once, by name. */
    public static List<LaunchPadApp> search(Context context, String keyword) {
        List<LaunchPadApp> apps = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.LAUNCHPAD_APPS_CACHE, PROJECTION,
                    KEY_NAME + " LIKE ?", new String[]{"%" + keyword + "%"}, KEY_NAME);
            while (cursor != null && cursor.moveToNext()) {
                LaunchPadApp app = build(cursor);
                Long appId = app.getAppId();
                if (appId != null && seen.contains(appId)) {
                    continue;
                }
                seen.add(appId);
                apps.add(app);
            }
        } finally {
            Utils.close(cursor);
        }
        return apps;
    }

    private LaunchPadAppsCache() {
    }
}
