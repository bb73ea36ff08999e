// Stand-in for the Getui push SDK's database write task: a_ does the write on d_3 with the row h_3.
package com.igexin.push.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public abstract class d extends com.igexin.engine.core.task.f {
    /** the database to write */
    public SQLiteDatabase d_3;
    /** the row */
    public final ContentValues h_3;

    public d(ContentValues values) {
        super(0);
        this.h_3 = values;
    }

    /** The write. */
    public abstract void a_();

    @Override
    public void b_() {
        if (d_3 == null) {
            com.igexin.push.core.d_2.a db = com.igexin.push.core.d_2.a.a();
            if (db.i != null) {
                d_3 = db.i.getWritableDatabase();
            }
        }
        if (d_3 != null) {
            a_();
        }
    }

    @Override
    public int c() {
        return 0;
    }
}
