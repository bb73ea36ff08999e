// Stand-in for Getui GTC's table base: its SQL and name, read/replace/query on its database, and a cache loaded on open.
package com.getui.gtc.base.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class AbstractTable {
    private AbstractDb mDb;

    public abstract String createSql();

    public abstract String getTableName();

    /** Loads the table into memory once the database is open. */
    protected void initCache() {
    }

    final void attach(AbstractDb db) {
        this.mDb = db;
        initCache();
    }

    protected SQLiteDatabase getReadableDatabase() {
        return mDb.helper().getReadableDatabase();
    }

    /** Inserts or replaces a row; -1 on failure. */
    protected long replace(String nullColumnHack, ContentValues values) {
        try {
            return mDb.helper().getWritableDatabase().replace(getTableName(), nullColumnHack, values);
        } catch (Exception e) {
            return -1;
        }
    }

    protected Cursor query(String[] columns, String selection, String[] selectionArgs) {
        return getReadableDatabase().query(getTableName(), columns, selection, selectionArgs, null, null, null);
    }
}
