// Stand-in for the Getui push SDK's database upgrade reader (through the project's ConfigStore queries).
package com.igexin.push.core.db;

import android.database.sqlite.SQLiteDatabase;

public final class e {
    public static final String a_4 = "DbUpgrade";
    private static final e INSTANCE = new e();
    /** set while the database is being upgraded */
    public volatile boolean b_3;

    public static e a() {
        return INSTANCE;
    }

    /** The blob value of a type, or null. */
    public static byte[] a(SQLiteDatabase db, int type) {
        return ConfigStore.queryBlob(db, type);
    }

    /** The text value of a type, or null. */
    public static String b(SQLiteDatabase db, int type) {
        return ConfigStore.queryString(db, type);
    }

    /** Reads the key the stored values are encrypted with. */
    public static void c(SQLiteDatabase db) {
        ConfigStore.loadKey(db);
    }
}
