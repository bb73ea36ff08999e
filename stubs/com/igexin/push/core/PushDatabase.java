// Stand-in for the Getui push SDK's database access by table, columns and values (over the project's push.a.b helper).
package com.igexin.push.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.push.a.b;

public final class PushDatabase {
    private final b mHelper;

    public PushDatabase(Context context) {
        this.mHelper = context == null ? null : new b(context);
    }

    /** null when there is no app context */
    public SQLiteDatabase getWritableDatabase() {
        return mHelper == null ? null : mHelper.getWritableDatabase();
    }

    public Cursor query(String table, String[] columns, String[] values, String orderBy) {
        return mHelper == null ? null : mHelper.a(table, columns, values, orderBy);
    }

    public void delete(String table, String[] columns, String[] values) {
        if (mHelper != null) {
            mHelper.a(table, columns, values);
        }
    }
}
