package com.taltevo.android.cache.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.NewsCache;

/** The database behind the app's caches (one instance per process). */
public class CacheDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "cache.db";
    private static final int DATABASE_VERSION = 1;

    private static CacheDBHelper sInstance;

    private CacheDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized CacheDBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CacheDBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public static synchronized void destroyInstance() {
        if (sInstance != null) {
            sInstance.close();
            sInstance = null;
        }
    }

    /** Each cache's own CREATE TABLE statement. */
    private static String[] createStatements() {
        return new String[]{AddressCache.SQL_CREATE_TABLE, CommunityCache.SQL_CREATE_TABLE,
                LaunchPadAppsCache.SQL_CREATE_TABLE, NewsCache.SQL_CREATE_TABLE, ContactCache.SQL_CREATE_TABLE};
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : createStatements()) {
            if (TextUtils.isEmpty(sql)) {
                Log.w("CacheDBHelper", "a cache names no CREATE TABLE statement: its table is not made");
                continue;
            }
            db.execSQL(sql);
        }
    }

    /** There has been one version of the database so far. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
