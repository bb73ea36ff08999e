// Stand-in for Getui GTC's database base: one SQLite file whose tables create themselves; an upgrade starts them afresh.
package com.getui.gtc.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDb {
    private final List<AbstractTable> mTables = new ArrayList<>();
    private SQLiteOpenHelper mHelper;

    public abstract String getDbName();

    public abstract int getVersion();

    /** Opens the database with its tables and loads their caches. */
    public void init(Context context, AbstractTable... tables) {
        for (AbstractTable table : tables) {
            mTables.add(table);
        }
        mHelper = new SQLiteOpenHelper(context, getDbName(), null, getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (AbstractTable table : mTables) {
                    try {
                        db.execSQL(table.createSql());
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (AbstractTable table : mTables) {
                    try {
                        db.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
                    } catch (Exception ignored) {
                    }
                }
                onCreate(db);
            }
        };
        for (AbstractTable table : mTables) {
            table.attach(this);
        }
    }

    SQLiteOpenHelper helper() {
        return mHelper;
    }
}
