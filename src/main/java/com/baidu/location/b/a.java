/*
 * Keeps one process-wide settings object that loads cached JSON settings from SharedPreferences
 * into its public fields and, at most once per interval, sends a report of device and app details
 * through ConfigRequest. The entry point is a(Context, LocationClientOption, String), which runs
 * once: it adds a process-name suffix to the key prefix o, reads the last report time and the
 * cached JSON, applies that JSON through a(String), and, if more than q seconds have passed,
 * stores the new time and calls a(LocationClientOption). When the request succeeds, a response
 * that parses as JSON is written back to preferences, so it is applied only on a later
 * initialisation. a(double, double, String) stores one Base64 coordinate string, which later
 * reports include.
 */
package com.baidu.location.b;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.lbsapi.auth.LBSAuthManager;
import com.baidu.location.Jni;
import com.baidu.location.LocationClientOption;
import com.taltevo.android.app.StringFog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class a {
    /**
     * Filled only by a(JSONObject) with four doubles per array entry; stays null until a non-empty
     * array is parsed.
     */
    public double[] m;
    private android.content.SharedPreferences p;
    /**
     * Minimum number of seconds between reports; 300 by default, replaceable by the cached
     * settings.
     */
    private long q;
    /**
     * Created on the first report and reused afterwards, so its inProgress flag blocks overlapping
     * sends.
     */
    private ConfigRequest s;
    private String r;
    /**
     * Prefix shared by every preference key and by the preference file name; the first
     * initialisation appends a per-process suffix, so each process keeps its own values.
     */
    private static String o = StringFog.decrypt("");
    private String u;
    private String v;
    private String w;
    /**
     * Set by the first initialisation that has a non-null context, so every later call returns at
     * once.
     */
    private boolean t;
    /**
     * Only ever set to true here, and only by a(String); the public fields below keep the
     * constructor defaults unless the cached JSON holds their key.
     */
    public boolean a_4;
    public int b_3;
    public int d;
    public int e;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public int n_2;
    public int g;
    public double c;
    public double f;

    /**
     * Sends one payload at a time: a(String) stores the payload and starts the send, b() turns the
     * stored payload into request parameters and drops it, and a(boolean) handles the outcome and
     * frees the slot.
     */
    class ConfigRequest extends com.baidu.location.h.f {
        String payload;
        boolean inProgress;

        public ConfigRequest() {
            this.payload = null;
            this.inProgress = false;
            this.requestParams = new HashMap<>();
        }

        public void a(String str) {
            // A second payload that arrives while a send is running is dropped, not queued.
            if (this.inProgress) {
                return;
            }
            this.inProgress = true;
            this.payload = str;
            e(StringFog.decrypt(""));
        }

        @Override
        public void a(boolean z) {
            if (z && this.responseText != null) {
                try {
                    // only a response that parses as JSON is cached
                    new JSONObject(this.responseText);
                    if (a.this.p != null) {
                        android.content.SharedPreferences.Editor edit = a.this.p.edit();
                        edit.putString(a.o + StringFog.decrypt(""), this.responseText);
                        edit.commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The parameters are cleared after success and after failure alike, so a later b()
            // starts from an empty map.
            if (this.requestParams != null) {
                this.requestParams.clear();
            }

            this.inProgress = false;
        }

        @Override
        public void b() {
            this.requestKind = 2;
            // The payload is nulled right after encoding, so a later b() without a new a(String)
            // would encode null.
            String encData = Jni.encode(this.payload);
            this.payload = null;
            this.requestParams.put(StringFog.decrypt(""), StringFog.decrypt(""));
            this.requestParams.put(StringFog.decrypt(""), encData);
        }
    }

    /**
     * Defaults that apply until a(String) overrides them; the double value below is the float -0.1
     * widened to double.
     */
    private a() {
        this.p = null;
        this.a_4 = false;
        this.b_3 = 16;
        this.q = 300;
        this.c = 0.75;
        this.d = 0;
        this.e = 1;
        this.f = -0.10000000149011612d;
        this.g = 0;
        this.h = 1;
        this.i = 1;
        this.j = 10;
        this.k = 3;
        this.l = 40;
        this.n_2 = 1;
        this.r = null;
        this.s = null;
        this.t = false;
        this.u = null;
        this.v = null;
        this.w = null;
    }

    /**
     * Holder class: the singleton is built on the first call to a(), and class initialisation runs
     * once, so only one instance exists.
     */
    private static class b {
        public static final a a = new a();
    }

    public static a a() {
        return b.a;
    }

    /**
     * Finds the running-process entry whose pid matches this process; returns an empty string when
     * none matches, the list is null or any call throws, and the last match wins if there are
     * several.
     */
    private String a(Context context) {
        String processName = "";

        int pid = android.os.Process.myPid();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();

            if (infos != null) {
                for (Iterator<ActivityManager.RunningAppProcessInfo> it = infos.iterator(); it.hasNext(); ) {
                    ActivityManager.RunningAppProcessInfo i = it.next();
                    if (i.pid == pid) {
                        processName = i.processName;
                    }
                }
            }
        } catch (Exception unused) {
        }

        return processName;
    }

    /**
     * Builds the report by concatenating labelled fields: device id and model from c(), package
     * name, product name, OS release, two optional values from n, and the stored coordinate
     * decoded back from Base64. It reads p without a null check, so it is only reached from
     * initialisation after p was checked.
     */
    private void a(LocationClientOption opt) {
        String logData;

        logData = StringFog.decrypt("") + com.baidu.location.h.n.y;
        logData += StringFog.decrypt("") + c();

        logData += StringFog.decrypt("") + u;

        logData += StringFog.decrypt("") + opt.prodName;

        logData += StringFog.decrypt("");

        String ver = android.os.Build.VERSION.RELEASE;

        if (ver != null && ver.length() > 6) {
            ver = ver.substring(0, 6);
        }

        logData += StringFog.decrypt("") + ver;
        String ch = com.baidu.location.h.n.c(StringFog.decrypt(""));

        // Empty or null values are left out together with their label.
        if (!TextUtils.isEmpty(ch)) {
            logData += StringFog.decrypt("") + ch;
        }

        ch = com.baidu.location.h.n.l();
        if (!TextUtils.isEmpty(ch)) {
            logData += StringFog.decrypt("") + ch;
        }

        // Reads the coordinate saved by a(double, double, String); if decoding fails, that field
        // is skipped and the report is still sent.
        ch = this.p.getString(o + StringFog.decrypt(""), null);
        if (!TextUtils.isEmpty(ch)) {
            try {
                logData += StringFog.decrypt("") + new String(android.util.Base64.decode(ch, android.util.Base64.DEFAULT), StringFog.decrypt(""));
            } catch (Exception unused) {
            }
        }

        // Reuses the same request, so a report built while one is in flight is dropped by
        // ConfigRequest.a(String).
        if (s == null) {
            s = new ConfigRequest();
        }
        s.a(logData);
    }

    /**
     * Applies cached settings: each key is optional, and a missing key keeps the current value. An
     * exception midway leaves the earlier fields updated, skips the rest and leaves r unchanged.
     */
    private void a(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has(StringFog.decrypt("")) && jsonObject.getInt(StringFog.decrypt("")) > 0) {
                this.a_4 = true;
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.b_3 = jsonObject.getInt(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.q = jsonObject.getLong(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.c = jsonObject.getDouble(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.d = jsonObject.getInt(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.f = jsonObject.getDouble(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.g = jsonObject.getInt(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.e = jsonObject.getInt(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.h = jsonObject.getInt(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.i = jsonObject.getInt(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.j = jsonObject.getInt(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.k = jsonObject.getInt(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.l = jsonObject.getInt(StringFog.decrypt(""));
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                // The whole object is passed on, and a(JSONObject) reads its array into m.
                a(jsonObject);
            }
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.n_2 = jsonObject.getInt(StringFog.decrypt(""));
            }
            // The raw JSON is kept only when every step above succeeded.
            this.r = str;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates v and the device model twice; when v is null, string concatenation inserts the
     * text "null".
     */
    private String c() {
        return StringFog.decrypt("") + v + StringFog.decrypt("") + Build.MODEL + StringFog.decrypt("") + v + StringFog.decrypt("") + Build.MODEL;
    }

    /**
     * Records only the first coordinate that converts successfully; once w is set, later calls
     * return at once. A null coordinate type does nothing and leaves w null.
     */
    public synchronized void a(double lat, double lng, String coorType) {
        if (this.w != null) {
            return;
        }
        if (coorType != null) {
            try {
                if (coorType.equals(StringFog.decrypt("")) || coorType.equals(StringFog.decrypt(""))) {
                    // Longitude is passed first, and the result holds longitude at index 0 and
                    // latitude at index 1.
                    double[] results = Jni.coorEncrypt(lng, lat, StringFog.decrypt(""));
                    lat = results[1];
                    lng = results[0];
                }

                // Locale.US keeps '.' as the decimal separator whatever the device locale is.
                this.w = String.format(Locale.US, StringFog.decrypt(""), lng, lat);
                String encoded = android.util.Base64.encodeToString(this.w.getBytes(StringFog.decrypt("")), 0);
                if (encoded != null) {
                    if (this.p != null) {
                        android.content.SharedPreferences.Editor edit = this.p.edit();
                        edit.putString(o + StringFog.decrypt(""), encoded);
                        edit.commit();
                    }
                }
            } catch (Exception e) {
                // Resetting w on failure lets a later call try again.
                this.w = null;
            }
        }
    }

    /**
     * Runs at most once per process. With a null context it returns before setting t, so a later
     * call with a context still initialises. A null option is replaced by a default one.
     */
    public synchronized void a(Context context, LocationClientOption opt, String str) {
        if (this.t) {
            return;
        }
        if (context == null) {
            return;
        }

        this.t = true;
        if (opt == null) {
            opt = new LocationClientOption();
        }

        // Because o is static, this suffix changes every key used after this point, including the
        // preference file name below.
        o += StringFog.decrypt("") + a(context);
        this.u = context.getPackageName();

        try {
            // Any Throwable leaves v null, and c() then writes the text "null" in its place.
            this.v = LBSAuthManager.getInstance(context).getCUID();
        } catch (Throwable unused) {
            this.v = null;
        }

        if (this.p == null) {
            // Opened only once; all keys inside also start with o.
            this.p = context.getSharedPreferences(o + StringFog.decrypt(""), Context.MODE_PRIVATE);
        }

        if (this.p != null) {
            // A missing timestamp reads as 0, so the first initialisation always reports, because
            // the current epoch seconds far exceed q.
            long time = this.p.getLong(o + StringFog.decrypt(""), 0);
            String configJson = this.p.getString(o + StringFog.decrypt(""), "");

            if (!TextUtils.isEmpty(configJson)) {
                a(configJson);
            }

            // report at most once per interval (in seconds)
            if (Math.abs((System.currentTimeMillis() / 1000) - time) > this.q) {
                // The timestamp is saved before the send, so a failed send still waits a full
                // interval. Example: last report at 1000 s, now 1250 s, q 300 gives 250, which is
                // not more than 300, so no report; a clock set backwards also counts through
                // Math.abs.
                long now = System.currentTimeMillis() / 1000;

                android.content.SharedPreferences.Editor edit = this.p.edit();
                edit.putLong(o + StringFog.decrypt(""), now);
                edit.commit();
                a(opt);
            }
        }
    }

    /**
     * Public, and also called from a(String). A null object does nothing. An exception partway
     * through leaves the remaining slots of m at 0.0.
     */
    public void a(JSONObject obj) {
        if (obj == null) {
            return;
        }

        // Any earlier array is dropped, so a new array sized to the new entry count is always
        // allocated; if the key or its entries are missing, m stays null.
        if (this.m != null && this.m.length > 0) {
            this.m = null;
        }

        try {
            if (obj.has(StringFog.decrypt(""))) {
                JSONArray jonsArr = obj.getJSONArray(StringFog.decrypt(""));
                if (jonsArr != null && jonsArr.length() > 0) {
                    if (this.m == null) {
                        // Example: three entries give 12 doubles, stored in entry order with four
                        // values per entry.
                        this.m = new double[jonsArr.length() * 4];
                    }
                    // four values per array entry
                    int idx = 0;
                    for (int i = 0; i < jonsArr.length(); i++) {
                        this.m[idx++] = jonsArr.getJSONObject(i).getDouble(StringFog.decrypt(""));
                        this.m[idx++] = jonsArr.getJSONObject(i).getDouble(StringFog.decrypt(""));
                        this.m[idx++] = jonsArr.getJSONObject(i).getDouble(StringFog.decrypt(""));
                        this.m[idx++] = jonsArr.getJSONObject(i).getDouble(StringFog.decrypt(""));
                    }
                }
            }
        } catch (Exception unused) {
        }
    }
}
