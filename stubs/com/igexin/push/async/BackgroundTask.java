// Stand-in for the Getui push SDK's database write in the background (runTask writes with database, the SDK's database).
package com.igexin.push.async;

import android.database.sqlite.SQLiteDatabase;

import com.igexin.engine.core.task.PushTask;
import com.igexin.push.core.CoreContext;

public abstract class BackgroundTask extends PushTask {
    protected SQLiteDatabase database;

    public BackgroundTask() {
        super(0);
    }

    public abstract void runTask();

    @Override
    public void execute() {
        database = CoreContext.Holder.getInstance().database.getWritableDatabase();
        if (database != null) {
            runTask();
        }
    }

    @Override
    protected void cleanup() {
        database = null;
    }
}
