/*
 * Wraps one SQLite database at schema version c with insert, query, update and delete helpers.
 * Each public helper opens the database, runs its work in a transaction and ends it through
 * b(SQLiteDatabase). Exceptions are swallowed, so a failure shows up only as a null cursor, a 0
 * count, false, or nothing at all. Field s holds the most recent handle. onUpgrade copies stored
 * values through e into static fields of e_2, runs cleanup statements, and then rebuilds the
 * schema with onCreate. onDowngrade sends downgrades down the same path.
 */
package com.igexin.push.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLog;
import com.igexin.push.core.db.e;
import com.igexin.push.core.e_2;

public final class b extends SQLiteOpenHelper {

    /**
     * Schema version given to the parent; raising or lowering it makes an existing database go
     * through onUpgrade or onDowngrade.
     */
    private static final int c = 5;
    private static final String a = StringFog.decrypt("");
    private static final String b = StringFog.decrypt("");
    private static final String d = StringFog.decrypt("");
    private static final String e_3 = StringFog.decrypt("");
    private static final String f = StringFog.decrypt("");
    private static final String g = StringFog.decrypt("");
    private static final String h = StringFog.decrypt("");
    private static final String i = StringFog.decrypt("");
    private static final String j = StringFog.decrypt("");
    private static final String k = StringFog.decrypt("");
    private static final String l = StringFog.decrypt("");
    private static final String m = StringFog.decrypt("");
    private static final String n = StringFog.decrypt("");
    private static final String o = StringFog.decrypt("");
    private static final String p = StringFog.decrypt("");
    private static final String q = StringFog.decrypt("");
    private static final String r = StringFog.decrypt("");

    /**
     * Each method overwrites this before using it, so it carries no state from one call to the
     * next.
     */
    private SQLiteDatabase s = null;

    public b(Context context) {
        super(context, StringFog.decrypt(""), null, c);
    }

    private b(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * Only rawQuery is inside the try: an error while opening the database propagates, while a
     * failing query yields null.
     */
    private Cursor a(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        this.s = this.getReadableDatabase();
        try {
            cursor = this.s.rawQuery(sql, selectionArgs);
        } catch (Exception ignored) {
        }
        return cursor;
    }

    /**
     * Unlike the rawQuery helper, opening the database is inside the try here, so either failure
     * yields null.
     */
    private Cursor a(String table, String[] columns, String selection) {
        try {
            this.s = this.getReadableDatabase();
            return this.s.query(table, columns, selection, null, null, null, null);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static void a(SQLiteDatabase database) {
        try {
            if (database != null) {
                if (database.isOpen()) {
                    database.close();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * replace inserts the row, or replaces an existing one on a constraint conflict; errors are
     * ignored and nothing is reported.
     */
    private void a(String table, String nullColumnHack, ContentValues values) {
        this.s = this.getWritableDatabase();
        try {
            this.s.replace(table, nullColumnHack, values);
        } catch (Exception ignored) {
        }
    }

    /**
     * endTransaction commits only if setTransactionSuccessful ran first, otherwise it rolls back;
     * errors are ignored, so callers never see a failed commit.
     */
    private static void b(SQLiteDatabase database) {
        try {
            database.endTransaction();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs one statement in its own transaction and returns true only when execSQL did not throw.
     */
    private boolean a(String sql) {
        this.s = this.getWritableDatabase();
        this.s.beginTransaction();
        try {
            this.s.execSQL(sql);
            this.s.setTransactionSuccessful();
            return true;
        } catch (Exception ignored) {
            return false;
        } finally {
            b(this.s);
        }
    }

    /**
     * Builds a full statement from fixed fragments around the table name and the where clause; the
     * multi-value delete runs it through execSQL.
     */
    private static String b(String table, String whereClause) {
        return new StringBuilder(StringFog.decrypt("")).append(table).append(StringFog.decrypt("")).append(whereClause).toString();
    }

    // with a single column every value is matched against that column, otherwise columns and values are paired
    private static String a(String[] columns, String[] values, int count) {
        // Values are written into the SQL text, not bound as arguments. count must not exceed
        // values.length, nor columns.length when pairing. For example, columns {x} with values
        // {1,2} and count 2 gives two x terms joined by the separator fragment.
        StringBuilder builder = new StringBuilder(" ");
        int index;
        if (columns.length == 1) {
            for (index = 0; index < count; ++index) {
                builder.append(columns[0]).append(StringFog.decrypt("")).append(values[index]).append(StringFog.decrypt(""));
                if (index < count - 1) {
                    builder.append(StringFog.decrypt(""));
                }
            }
        } else {
            for (index = 0; index < count; ++index) {
                builder.append(columns[index]).append(StringFog.decrypt("")).append(values[index]).append(StringFog.decrypt(""));
                if (index < count - 1) {
                    builder.append(StringFog.decrypt(""));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Deletes rows matching whereClause with no bound arguments and logs the count. Returns the
     * number deleted, or 0 if delete throws.
     */
    public final int a(String table, String whereClause) {
        int deleted = 0;
        this.s = this.getWritableDatabase();
        this.s.beginTransaction();
        try {
            deleted = this.s.delete(table, whereClause, null);
            PushLog.log(new StringBuilder(StringFog.decrypt("")).append(deleted).append(StringFog.decrypt("")).toString());
            this.s.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            b(this.s);
        }
        return deleted;
    }

    /**
     * Picks the selection by shape. Null columns reads the whole table. One column with one value
     * binds that value as an argument. One column with several values builds values.length terms.
     * Several columns pair them by columns.length, so values must be at least that long. For
     * example, columns {a,b} with values {1,2,3} pairs only a-1 and b-2. Returns null if the query
     * throws.
     */
    public final Cursor a(String table, String[] columns, String[] values, String orderBy) {
        Cursor cursor = null;
        this.s = this.getReadableDatabase();
        this.s.beginTransaction();
        try {
            // values is ignored when columns is null.
            if (columns == null) {
                cursor = this.s.query(table, null, null, null, null, null, orderBy);
            } else if (columns.length == 1) {
                if (values.length == 1) {
                    cursor = this.s.query(table, null, columns[0] + StringFog.decrypt(""), values, null, null, orderBy);
                } else {
                    cursor = this.s.query(table, null, a(columns, values, values.length), null, null, null, orderBy);
                }
            } else {
                cursor = this.s.query(table, null, a(columns, values, columns.length), null, null, null, orderBy);
            }
            this.s.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            b(this.s);
        }
        return cursor;
    }

    /**
     * Only columns[0] and keys[0] are used, with the key written into the where text; the
     * remaining entries are ignored.
     */
    public final void a(String table, ContentValues values, String[] columns, String[] keys) {
        this.s = this.getWritableDatabase();
        this.s.beginTransaction();
        try {
            this.s.update(table, values, columns[0] + StringFog.decrypt("") + keys[0] + StringFog.decrypt(""), null);
            this.s.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            b(this.s);
        }
    }

    /**
     * One value is bound, deleted through delete and logged with its count. Several values are
     * written into a clause and run as a statement, which gives no count.
     */
    public final void a(String table, String[] columns, String[] values) {
        this.s = this.getWritableDatabase();
        this.s.beginTransaction();
        try {
            int deleted;
            if (values.length == 1) {
                deleted = this.s.delete(table, columns[0] + StringFog.decrypt(""), values);
                PushLog.log(new StringBuilder(StringFog.decrypt("")).append(table).append(StringFog.decrypt("")).append(deleted).toString());
            } else {
                String whereClause = a(columns, values, values.length);
                this.s.execSQL(b(table, whereClause));
            }
            this.s.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            b(this.s);
        }
    }

    /**
     * Returns true once insert returns without throwing; the row id that insert returns is not
     * inspected.
     */
    public final boolean a(String table, ContentValues values) {
        this.s = this.getWritableDatabase();
        this.s.beginTransaction();
        boolean inserted = false;
        try {
            this.s.insert(table, null, values);
            this.s.setTransactionSuccessful();
            inserted = true;
        } catch (Exception ignored) {
        } finally {
            b(this.s);
        }
        return inserted;
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        // All seven statements share one transaction, so if any of them throws, the rest are
        // skipped and none of them are committed.
        sqLiteDatabase.beginTransaction();
        try {
            sqLiteDatabase.execSQL(d);
            sqLiteDatabase.execSQL(e_3);
            sqLiteDatabase.execSQL(j);
            sqLiteDatabase.execSQL(f);
            sqLiteDatabase.execSQL(g);
            sqLiteDatabase.execSQL(i);
            sqLiteDatabase.execSQL(h);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            try {
                sqLiteDatabase.endTransaction();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // onUpgrade reads neither version number, so swapping them has no effect and a downgrade
        // runs the same steps.
        this.onUpgrade(sqLiteDatabase, newVersion, oldVersion);
    }

    // 修改数据表
    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Sets this flag on e's shared instance before the stored values are read below.
        e.a().b_3 = true;
        e.c(sqLiteDatabase);
        byte[] blob;
        // The blob stored under 1 is parsed as a long into e_2.w, and text equal to the fixed
        // marker becomes 0. For example, the bytes of "42" give 42. If parsing fails, w keeps its
        // previous value.
        if ((blob = e.a(sqLiteDatabase, 1)) != null) {
            try {
                // new String(blob) decodes with the platform default charset.
                String text = new String(blob);
                e_2.w = text.equals(StringFog.decrypt("")) ? 0L : Long.parseLong(text);
            } catch (Exception ignored) {
            }

            PushLog.log(e.a_4 + StringFog.decrypt("") + e_2.w);
        }
        // The same decoded text goes to both e_2.y and e_2.x, and the marker text becomes null in
        // both.
        if ((blob = e.a(sqLiteDatabase, 20)) != null) {
            String text = new String(blob);
            if (text.equals(StringFog.decrypt(""))) {
                text = null;
            }
            e_2.y = text;
            e_2.x = text;
            PushLog.log(e.a_4 + StringFog.decrypt("") + text);
        }
        String value;
        // A null or empty result leaves the field unchanged; text equal to the marker sets it to
        // null.
        if (!TextUtils.isEmpty(value = e.b(sqLiteDatabase, 3))) {
            e_2.I = value.equals(StringFog.decrypt("")) ? null : value;
        }
        String loadedValue = e_2.I;
        if (!TextUtils.isEmpty(value = e.b(sqLiteDatabase, 2))) {
            e_2.F = value.equals(StringFog.decrypt("")) ? null : value;
        }
        if (!TextUtils.isEmpty(value = e.b(sqLiteDatabase, 46))) {
            e_2.G = value.equals(StringFog.decrypt("")) ? null : value;
        }
        if (!TextUtils.isEmpty(value = e.b(sqLiteDatabase, 48))) {
            e_2.H = value.equals(StringFog.decrypt("")) ? null : value;
        }
        if (!TextUtils.isEmpty(value = e.b(sqLiteDatabase, 51))) {
            e_2.z = value.equals(StringFog.decrypt("")) ? null : value;
        }
        // Each statement has its own try, so one failure does not stop the others; k runs both
        // first and last.
        try {
            sqLiteDatabase.execSQL(k);
        } catch (Exception ignored) {
        }
        try {
            sqLiteDatabase.execSQL(l);
        } catch (Exception ignored) {
        }
        try {
            sqLiteDatabase.execSQL(p);
        } catch (Exception ignored) {
        }
        try {
            sqLiteDatabase.execSQL(m);
        } catch (Exception ignored) {
        }
        try {
            sqLiteDatabase.execSQL(n);
        } catch (Exception ignored) {
        }
        try {
            sqLiteDatabase.execSQL(o);
        } catch (Exception ignored) {
        }
        try {
            sqLiteDatabase.execSQL(q);
        } catch (Exception ignored) {
        }
        try {
            sqLiteDatabase.execSQL(k);
        } catch (Exception ignored) {
        }
        // Rebuilds the schema last, so the statements above act on the old tables before onCreate
        // runs.
        this.onCreate(sqLiteDatabase);
    }
}
