package com.taltevo.android.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.taltevo.android.app.BuildConfig;
import com.taltevo.android.volley.VolleyTrigger;

import java.util.Locale;
import java.util.UUID;

/**
 * Facts about the app and the device, and where the server is.
 * <p>
 * The server base is a setting, never written in the code: the developer's choice (developer
 * options, setLocalServerBase) if any, else the system property {@value #SERVER_BASE}, else the
 * manifest meta-data of that name. The payment server is {@value #PAY_SERVER_BASE} the same way,
 * else the server base. The start runner and the tests set the property to the stand-in server.
 */
public class StaticUtils {
    public static final String SERVER_BASE = "taltevo.server.base";
    public static final String PAY_SERVER_BASE = "taltevo.pay.server.base";
    private static final String PREFS = "static_utils";
    private static final String KEY_LOCAL_SERVER_BASE = "local_server_base";
    private static final String KEY_DEVICE_ID = "device_id";

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static String getServerBase() {
        String local = localServerBase();
        return TextUtils.isEmpty(local) ? setting(SERVER_BASE) : local;
    }

    public static String getPayServerBase() {
        String pay = setting(PAY_SERVER_BASE);
        return TextUtils.isEmpty(pay) ? getServerBase() : pay;
    }

    /** The server the developer chose, or else the configured one. */
    public static String getLocalServerBase() {
        return getServerBase();
    }

    public static void setLocalServerBase(String serverBase) {
        if (sContext != null) {
            prefs().edit().putString(KEY_LOCAL_SERVER_BASE, serverBase).apply();
        }
    }

    /** The server base joined with a path. */
    public static String getUrl(String path) {
        return VolleyTrigger.join(getServerBase(), path);
    }

    public static String getUserAgent() {
        return getUserAgent(true);
    }

    /**
     * "package/version (versionCode; Android release; model; language)", after the system's HTTP
     * agent when withSystemAgent. The language is the app's current one, so the server answers in
     * it.
     */
    public static String getUserAgent(boolean withSystemAgent) {
        Locale locale = sContext != null ? sContext.getResources().getConfiguration().getLocales().get(0)
                : Locale.getDefault();
        String app = getPackageName() + "/" + getVersionName() + " (" + getVersionCode() + "; Android "
                + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + locale.toLanguageTag() + ")";
        String system = System.getProperty("http.agent");
        return withSystemAgent && !TextUtils.isEmpty(system) ? system + " " + app : app;
    }

    /** The device's identifier (hardware IMEIs can't be read by apps); see getDeviceID. */
    /** The payment platform the app pays through (the pay module's configured style). */
    public static int currentPaymentPlatform() {
        return com.taltevo.android.pay.ZlPayManager.getInstance().getPayStyle();
    }

    public static String getIMEI() {
        return sContext == null ? "" : getDeviceID(sContext);
    }

    /** The Android ID, or an identifier made once and kept when there is none. */
    public static String getDeviceID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static int dpToPixel(int dp) {
        return Math.round(dp * metrics().density);
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    public static String getPackageName() {
        return sContext != null ? sContext.getPackageName() : BuildConfig.APPLICATION_ID;
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getZuolinVersionName() {
        return BuildConfig.ZUOLIN_VERSION_NAME;
    }

    public static String getGitRevision() {
        return BuildConfig.GIT_REVISION;
    }

    /** The channel id of the statistics, manifest meta-data TRACK_PID (0 if none). */
    public static int getTrackPid() {
        Bundle metaData = metaData();
        return metaData == null ? 0 : metaData.getInt("TRACK_PID", 0);
    }

    /** The WeChat app id, manifest meta-data WECHAT_APP_ID ("" if none). */
    public static String getAppIdWechat() {
        Bundle metaData = metaData();
        String id = metaData == null ? null : metaData.getString("WECHAT_APP_ID");
        return id == null ? "" : id;
    }

    public static boolean isDebuggable() {
        if (sContext == null) {
            return BuildConfig.DEBUG;
        }
        return (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isReleasePackage() {
        return "release".equals(BuildConfig.BUILD_TYPE);
    }

    private static String localServerBase() {
        return sContext == null ? null : prefs().getString(KEY_LOCAL_SERVER_BASE, null);
    }

    private static String setting(String name) {
        String value = System.getProperty(name);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        Bundle metaData = metaData();
        value = metaData == null ? null : metaData.getString(name);
        return value == null ? "" : value;
    }

    private static Bundle metaData() {
        if (sContext == null) {
            return null;
        }
        try {
            return sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static SharedPreferences prefs() {
        return sContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static DisplayMetrics metrics() {
        return sContext != null ? sContext.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }
}
