/*
 * Keeps a long value, a timestamp and an int flag for each integer key in one table row, with
 * three in-memory caches mirroring the stored columns. initCache fills the caches from every row.
 * putValue and putValueWithFlag write a whole row and update the caches only on success. The
 * getters read only the caches and return 0 for keys never loaded or written.
 */
package com.getui.gtc.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.db.AbstractTable;
import com.getui.gtc.i.log.LogUtils;

public class ValueTable extends AbstractTable {

    private SparseArray<Long> values = new SparseArray<>();
    private SparseArray<Long> timestamps = new SparseArray<>();
    private SparseIntArray flags = new SparseIntArray();

    public final long getValue(int key) {
        Long value = values.get(key);
        return value == null ? 0 : value;
    }

    /**
     * Stores the value as a string and re-sends any cached timestamp and flag, so the row written
     * by replace carries them along instead of holding only key and value. indexOfKey is used
     * because SparseIntArray.get cannot tell a stored 0 flag apart from a missing one.
     */
    public final void putValue(int key, long value) {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt("Pxw="), key);
        values.put(StringFog.decrypt("Pxkb"), String.valueOf(value));
        Long timestamp = this.timestamps.get(key);
        if (timestamp != null) {
            values.put(StringFog.decrypt("PwYb"), String.valueOf(timestamp));
        }
        if (this.flags.indexOfKey(key) >= 0) {
            values.put(StringFog.decrypt("PwYB"), this.flags.get(key));
        }
        if (replace(null, values) != -1) {
            this.values.put(key, value);
        }
    }

    /**
     * Counterpart of putValue: writes timestamp and flag and carries over the cached value. For
     * example, after putValue(3, 100), calling putValueWithFlag(3, t, 1) writes key 3 with value
     * 100, timestamp t and flag 1.
     */
    public final void putValueWithFlag(int key, long timestamp, int flag) {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt("Pxw="), key);
        values.put(StringFog.decrypt("PwYb"), String.valueOf(timestamp));
        values.put(StringFog.decrypt("PwYB"), flag);
        Long value = this.values.get(key);
        if (value != null) {
            values.put(StringFog.decrypt("Pxkb"), String.valueOf(value));
        }
        if (replace(null, values) != -1) {
            this.timestamps.put(key, timestamp);
            this.flags.put(key, flag);
        }
    }

    public final long getTimestamp(int key) {
        Long value = this.timestamps.get(key);
        return value == null ? 0 : value;
    }

    public final int getFlag(int key) {
        // SparseIntArray.get returns 0 for a missing key, so unknown keys also yield 0.
        return flags.get(key);
    }

    @Override
    public String createSql() {
        return StringFog.decrypt("GScqDT0reiEuDiUrejwpbCchDlUqFCA9DiZPKUlGPxxPBSc6HzIqHkk+CDwiDTs3ej4qFUVOPxkbbD0rAiFDbAwdLlU7CTE6dlUKPwdOEzs7CS4rCFw=");
    }

    @Override
    public String getTableName() {
        return StringFog.decrypt("Pw==");
    }

    @Override
    protected void initCache() {
        Cursor query = null;
        try {
            query = query(new String[]{StringFog.decrypt("Pxw="), StringFog.decrypt("Pxkb"), StringFog.decrypt("PwYb"), StringFog.decrypt("PwYB")},
                    null, null);
            if (query == null) {
                return;
            }
            // The value and timestamp columns are each parsed in their own try. An unparsable or
            // null entry leaves that key out of its cache, so the getter reports 0. The flag is
            // cached for every row the loop reaches.
            while (query.moveToNext()) {
                int key = query.getInt(query.getColumnIndex(StringFog.decrypt("Pxw=")));
                try {
                    long value = Long.parseLong(query.getString(query.getColumnIndex(StringFog.decrypt("Pxkb"))));
                    values.put(key, value);
                } catch (Exception ignored) {
                }
                try {
                    long t = Long.parseLong(query.getString(query.getColumnIndex(StringFog.decrypt("PwYb"))));
                    timestamps.put(key, t);
                } catch (Exception ignored) {
                }
                int f = query.getInt(query.getColumnIndex(StringFog.decrypt("PwYB")));
                flags.put(key, f);
            }
        } catch (Exception e) {
            LogUtils.warn(e);
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

}
