package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

/** Helpers of the cache layer: the REST cache folder, arguments of bulk calls into the CacheProvider, SQL literals. */
public class CacheUtil {

    public static final String KEY_URI = "cache_uri";
    public static final String KEY_WHERE = "cache_where";
    public static final String KEY_WHERE_ARGS = "cache_where_args";
    public static final String KEY_VALUES = "cache_values";

    private static final String REST_CACHE_DIR = "rest";

    /** The folder of the REST layer's disk cache (made if missing). */
    public static File generateCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), REST_CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Packs a delete-then-insert for {@code ContentResolver.call}: which table, which rows go, which rows come. */
    public static Bundle toBundle(Uri uri, String where, String[] whereArgs, ContentValues[] values) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_URI, uri);
        bundle.putString(KEY_WHERE, where);
        bundle.putStringArray(KEY_WHERE_ARGS, whereArgs);
        bundle.putParcelableArray(KEY_VALUES, values);
        return bundle;
    }

    /** The text as the body of an SQL string literal (single quotes doubled). */
    public static String wrapString(String text) {
        return text == null ? null : text.replace("'", "''");
    }
}
