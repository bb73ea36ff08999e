package com.igexin.push.core.e;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLog;
import com.igexin.base.api.SharedPreferencesManager;

import java.util.Iterator;

import org.json.JSONObject;

public final class c {

    private static final String b = StringFog.decrypt("");

    private static final String c = StringFog.decrypt("");
    private static final String a = StringFog.decrypt("");
    private static final String e = StringFog.decrypt("");
    private static final String d = StringFog.decrypt("");

    private SharedPreferencesManager f;

    private static final Object h = new Object();
    private static final Object g = new Object();

    public c(Context context) {
        if (context != null) {
            f = SharedPreferencesManager.get(StringFog.decrypt(""));
        }
    }

    private static void a(JSONObject json) {
        try {
            if (json.length() < 150) return;

            Iterator<String> iterator = json.keys();
            boolean removed = false;
            long minTimestamp = Long.MAX_VALUE;
            String oldestKey = null;

            while (iterator.hasNext()) {
                String key = iterator.next();
                long value = json.getLong(key);
                if (minTimestamp > value) {
                    minTimestamp = value;
                    oldestKey = key;
                }
                if (value < System.currentTimeMillis() - 5 * 24 * 3600 * 1000L) {
                    iterator.remove();
                    removed = true;
                }
            }

            if (!removed && oldestKey != null) {
                json.remove(oldestKey);
            }
        } catch (Throwable ignored) {
        }
    }

    private static void b(JSONObject json) {
        try {
            if (json.length() < 20) return;

            Iterator<String> iterator = json.keys();
            boolean removed = false;
            long minTimestamp = Long.MAX_VALUE;
            String oldestKey = null;

            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject record = json.getJSONObject(key);
                long value = Long.parseLong(record.getString(StringFog.decrypt("")));
                if (minTimestamp > value) {
                    minTimestamp = value;
                    oldestKey = key;
                }
                if (value < System.currentTimeMillis() - 5 * 24 * 3600 * 1000L) {
                    iterator.remove();
                    removed = true;
                }
            }

            if (!removed && oldestKey != null) {
                json.remove(oldestKey);
            }
        } catch (Throwable ignored) {
        }
    }

    private JSONObject c() {
        try {
            String data = (String) f.getParam(c, "");
            if (!TextUtils.isEmpty(data)) {
                return new JSONObject(data);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    private void c(String data) {
        try {
            f.saveParam(d, data);
        } catch (Throwable ignored) {
        }
    }

    private JSONObject d() {
        try {
            String data = (String) f.getParam(e, "");
            if (!TextUtils.isEmpty(data)) {
                return new JSONObject(data);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    private String e() {
        try {
            return (String) f.getParam(d, null);
        } catch (Throwable ignored) {
        }
        return null;
    }

    public final JSONObject a() {
        synchronized (g) {
            try {
                String data = (String) f.getParam(e, "");
                if (TextUtils.isEmpty(data)) {
                    return null;
                }

                JSONObject json = new JSONObject(data);
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject record = json.getJSONObject(key);
                    if (!record.has(StringFog.decrypt("")) || Long.parseLong(record.getString(StringFog.decrypt(""))) < System.currentTimeMillis() - 5 * 24 * 3600 * 1000L) {
                        iterator.remove();
                    }
                }
                return json;
            } catch (Throwable ignored) {
            }
            return null;
        }
    }

    public final void a(String key, JSONObject value) {
        if (f == null || TextUtils.isEmpty(key)) return;
        synchronized (g) {
            try {
                JSONObject json = d();
                if (json == null) {
                    json = new JSONObject();
                }
                if (json.length() > 0) {
                    b(json);
                }
                json.put(key, value);
                f.saveParam(e, json.toString());
            } catch (Throwable ignored) {
            }
        }
    }

    public final boolean a(String key) {
        if (f == null || TextUtils.isEmpty(key)) return false;
        try {
            JSONObject json = c();
            if (json == null || !json.has(key)) {
                return false;
            }

            PushLog.log(StringFog.decrypt("") + key + StringFog.decrypt(""));
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public final void b() {
        synchronized (g) {
            try {
                if (f != null) {
                    f.saveParam(e, "");
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public final void b(String key) {
        if (f == null || TextUtils.isEmpty(key)) return;
        synchronized (h) {
            try {
                JSONObject json = c();
                if (json == null) {
                    json = new JSONObject();
                }
                if (json.length() > 0) {
                    a(json);
                }
                json.put(key, System.currentTimeMillis());
                f.saveParam(c, json.toString());
            } catch (Throwable ignored) {
            }
        }
    }
}
