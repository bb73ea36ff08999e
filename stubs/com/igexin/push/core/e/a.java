// Stand-in for the Getui push SDK's database-backed cache interface (reset, load, save).
package com.igexin.push.core.e;

import android.database.sqlite.SQLiteDatabase;

public interface a {
    void b();

    void a(SQLiteDatabase db);

    void b(SQLiteDatabase db);
}
