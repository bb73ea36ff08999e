package com.taltevo.android.cache.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.cache.CommunityCache;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's caches as one content provider over {@link CacheDBHelper}'s database: each
 * {@link CacheUri} is one table (the one its cache class names); writes notify the URI's
 * observers. {@code call} with any method replaces rows in one go: it deletes the rows the
 * bundle's where selects and inserts the bundle's values (see CacheUtil.toBundle).
 * Statements the database refuses are logged and come back as no rows.
 */
public class CacheProvider extends ContentProvider {

    private static final String TAG = "CacheProvider";
    public static final String AUTHORITY = "com.taltevo.android.cache.provider";

    public static final class CacheUri {
        public static final Uri ADDRESS = uri("address");
        public static final Uri COMMUNITY = uri("community");
        public static final Uri CONTACT = uri("contact");
        public static final Uri CONTENT_NGROUP = uri("ngroup");
        public static final Uri CONTENT_NEWS_CACHE = uri("news");
        public static final Uri CONVERSATION_BLACKLIST = uri("conversation_blacklist");
        public static final Uri CONVERSATION_MESSAGE = uri("conversation_message");
        public static final Uri GROUP_MEMBERS_CACHE = uri("group_members");
        public static final Uri LAUNCHPAD_APPS_CACHE = uri("launchpad_apps");
        public static final Uri MESSAGE_SNAPSHOT = uri("message_snapshot");
        public static final Uri SESSION_STORE = uri("session_store");

        private static Uri uri(String path) {
            return Uri.parse("content://" + AUTHORITY + "/" + path);
        }
    }

    /** The table of a URI: the one its cache class names (if it names one), else the URI's path. */
    private static final Map<Uri, String> TABLES = new HashMap<>();

    static {
        TABLES.put(CacheUri.ADDRESS, AddressCache.TABLE_NAME);
        TABLES.put(CacheUri.COMMUNITY, CommunityCache.TABLE_NAME);
    }

    /**
     * A table kept outside the database by its owner, because its cache class hides its column
     * names (StringFog), so that no statement can name them: the owner answers the queries of its
     * URI (columns in the order of the cache class's PROJECTION) and tells the URI's observers of
     * changes itself.
     */
    public interface Table {
        Cursor query(String[] projection, String selection, String[] selectionArgs, String sortOrder);
    }

    private static final Map<Uri, Table> OWNED_TABLES = new java.util.concurrent.ConcurrentHashMap<>();

    /** Hands the queries of a URI to its owner's table (null gives them back to the database). */
    public static void setTable(Uri uri, Table table) {
        if (table == null) {
            OWNED_TABLES.remove(uri);
        } else {
            OWNED_TABLES.put(uri, table);
        }
    }

    private static String table(Uri uri) {
        String table = TABLES.get(uri);
        return !TextUtils.isEmpty(table) ? table : uri.getLastPathSegment();
    }

    private SQLiteDatabase db() {
        return CacheDBHelper.getInstance(getContext()).getWritableDatabase();
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Table owned = OWNED_TABLES.get(uri);
        if (owned != null) {
            return owned.query(projection, selection, selectionArgs, sortOrder);
        }
        try {
            return db().query(table(uri), projection, selection, selectionArgs, null, null,
                    TextUtils.isEmpty(sortOrder) ? null : sortOrder);
        } catch (SQLException | IllegalArgumentException | IllegalStateException e) {
            Log.w(TAG, "query " + uri + ": " + e.getMessage());
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + uri.getLastPathSegment();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            long id = db().insertOrThrow(table(uri), null, values);
            notifyChange(uri);
            return Uri.withAppendedPath(uri, String.valueOf(id));
        } catch (SQLException | IllegalArgumentException | IllegalStateException e) {
            Log.w(TAG, "insert " + uri + ": " + e.getMessage());
            return null;
        }
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int count = replace(uri, null, null, values, false);
        return Math.max(count, 0);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            int count = db().delete(table(uri), TextUtils.isEmpty(selection) ? null : selection, selectionArgs);
            notifyChange(uri);
            return count;
        } catch (SQLException | IllegalArgumentException | IllegalStateException e) {
            Log.w(TAG, "delete " + uri + ": " + e.getMessage());
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        try {
            int count = db().update(table(uri), values, TextUtils.isEmpty(selection) ? null : selection, selectionArgs);
            notifyChange(uri);
            return count;
        } catch (SQLException | IllegalArgumentException | IllegalStateException e) {
            Log.w(TAG, "update " + uri + ": " + e.getMessage());
            return 0;
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if (extras == null) {
            return result;
        }
        Uri uri = extras.getParcelable(CacheUtil.KEY_URI);
        Parcelable[] parcelables = extras.getParcelableArray(CacheUtil.KEY_VALUES);
        ContentValues[] values = new ContentValues[parcelables == null ? 0 : parcelables.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = (ContentValues) parcelables[i];
        }
        if (uri != null) {
            result.putInt("count", replace(uri, extras.getString(CacheUtil.KEY_WHERE),
                    extras.getStringArray(CacheUtil.KEY_WHERE_ARGS), values, true));
        }
        return result;
    }

    /** In one transaction: optionally deletes the selected rows, then inserts the values; -1 if refused. */
    private int replace(Uri uri, String where, String[] whereArgs, ContentValues[] values, boolean deleteFirst) {
        SQLiteDatabase db;
        try {
            db = db();
        } catch (SQLException e) {
            Log.w(TAG, "replace " + uri + ": " + e.getMessage());
            return -1;
        }
        String table = table(uri);
        int count = 0;
        db.beginTransaction();
        try {
            if (deleteFirst) {
                db.delete(table, TextUtils.isEmpty(where) ? null : where, whereArgs);
            }
            for (ContentValues value : values) {
                db.insertOrThrow(table, null, value);
                count++;
            }
            db.setTransactionSuccessful();
        } catch (SQLException | IllegalArgumentException | IllegalStateException e) {
            Log.w(TAG, "replace " + uri + ": " + e.getMessage());
            count = -1;
        } finally {
            db.endTransaction();
        }
        if (count >= 0) {
            notifyChange(uri);
        }
        return count;
    }
}
