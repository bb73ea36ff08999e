package com.igexin.push.core.e;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.bean.i;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d implements a {
    private static final String b = StringFog.decrypt("");
    private static final int c = 318;
    private static final int d_3 = 300;
    public final List<i> a_4;
    private static volatile d e_3;

    private d() {
        a_4 = new CopyOnWriteArrayList<>();
    }

    public final void b(i task) {
        if (a_4.size() >= c) {
            if (task.c != 2 && task.c != 7) {
                return;
            }
        }

        switch (task.c) {
            case 2:
                b(task.c);
                break;
            case 3:
                if (a((byte) 3) >= d_3) {
                    return;
                }
                break;
            case 5:
                if (a((byte) 5) >= 3) {
                    return;
                }
                break;
            case 6:
                if (a((byte) 6) >= 10) {
                    return;
                }
                break;
            case 7:
                b(task.c);
                break;
            case 8:
                if (a((byte) 8) >= 3) {
                    return;
                }
                break;
        }

        a_4.add(task);
        com.igexin.b.a.b.e.a().a(new com.igexin.push.a.d(a(task)) {
            @Override
            public final void a_() {
                d_3.replace(StringFog.decrypt(""), null, h_3);
            }
        }, false, true);
    }

    private int a(byte type) {
        int count = 0;
        for (i task : a_4) {
            if (task.c == type) {
                count++;
            }
        }
        return count;
    }

    private void b(byte type) {
        try {
            i target = null;
            for (i task : a_4) {
                if (task.c == type) {
                    target = task;
                    break;
                }
            }
            if (target != null) {
                a(target.a, true);
            }
        } catch (Throwable ignored) {
        }
    }

    private List<i> c() {
        return a_4;
    }

    public final i a(long id) {
        for (i task : a_4) {
            if (task.a == id) {
                return task;
            }
        }
        return null;
    }

    private boolean a(long id, long timestamp) {
        i task = a(id);
        if (task != null) {
            task.d = timestamp;
            task.e++;
            final long taskId = id;
            com.igexin.b.a.b.e.a().a(new com.igexin.push.a.d(a(task)) {
                @Override
                public final void a_() {
                    d_3.update(StringFog.decrypt(""), h_3, StringFog.decrypt(""), new String[]{String.valueOf(taskId)});
                }
            }, true, true);
            return true;
        }
        return false;
    }

    public static ContentValues a(i task) {
        if (task == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt(""), task.a);
        values.put(StringFog.decrypt(""), com.igexin.b.b.a.b(task.b.getBytes()));
        values.put(StringFog.decrypt(""), task.c);
        values.put(StringFog.decrypt(""), task.d);
        values.put(StringFog.decrypt(""), task.e);
        return values;
    }

    public static d a() {
        if (e_3 == null) {
            synchronized (d.class) {
                if (e_3 == null) {
                    e_3 = new d();
                }
            }
        }
        return e_3;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            cursor = db.query(StringFog.decrypt(""),
                    new String[]{StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("")},
                    null, null, null, null, null);
            long now = System.currentTimeMillis();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    byte type = (byte) cursor.getInt(2);
                    long timestamp = cursor.getLong(3);
                    int retryCount = cursor.getInt(4);
                    // Remove stale tasks older than 3 days or exceeding retry limit
                    if ((timestamp == 0 || now - timestamp <= 3 * 24 * 3600 * 1000L)
                            && retryCount < com.igexin.push.config.d.R - 1) {
                        i task = new i(id, new String(com.igexin.b.b.a.c(cursor.getBlob(1))), type, timestamp);
                        task.e = retryCount;
                        a_4.add(task);
                    } else {
                        a(id, true);
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final void b(SQLiteDatabase db) {
    }

    public final void a(long id, boolean immediate) {
        i task = a(id);
        if (task != null) {
            a_4.remove(task);
        }
        final long taskId = id;
        com.igexin.b.a.b.e.a().a(new com.igexin.push.a.d(a(task)) {
            @Override
            public final void a_() {
                d_3.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[]{String.valueOf(taskId)});
            }
        }, immediate, !immediate);
    }
}
