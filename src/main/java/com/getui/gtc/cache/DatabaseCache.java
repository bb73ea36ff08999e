package com.getui.gtc.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.i.crypt.AesCipher;
import com.getui.gtc.i.crypt.CryptHelper;
import com.getui.gtc.i.log.LogUtils;

public final class DatabaseCache {
    private static DbHelper dbHelper;

    public static String readFromDb(Context context) {
        if (!context.getDatabasePath(StringFog.decrypt("")).exists()) {
            return null;
        }

        String result = null;
        if (dbHelper == null) {
            dbHelper = new DbHelper(context);
        }
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try {
            db = dbHelper.getReadableDatabase();
            cursor = db.query(StringFog.decrypt(""),
                    new String[]{StringFog.decrypt("")}, StringFog.decrypt(""),
                    new String[]{StringFog.decrypt("")},
                    null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                byte[] data = cursor.getBlob(0);
                if (data != null) {
                    result = new String(AesCipher.decrypt(data, CryptHelper.md5Hex(context.getPackageName())));
                }
            }
        } catch (Exception e) {
            LogUtils.warn(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    static final class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, StringFog.decrypt(""), null, 5);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
