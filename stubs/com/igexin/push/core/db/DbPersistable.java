// Stand-in for the Getui push SDK's database-stored object interface.
package com.igexin.push.core.db;

import android.database.sqlite.SQLiteDatabase;

public interface DbPersistable {
    void loadFromDatabase(SQLiteDatabase database);

    void saveToDatabase(SQLiteDatabase database);

    void release();
}
