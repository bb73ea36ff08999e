package com.taltevo.android.volley;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.volley.framwork.RequestQueue;
import com.taltevo.android.volley.framwork.toolbox.BasicNetwork;
import com.taltevo.android.volley.framwork.toolbox.DiskBasedCache;
import com.taltevo.android.volley.framwork.toolbox.OkHttpStack;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sets up the REST framework: where the server is (server base + API prefix), the headers every
 * request carries (User-Agent, X-Device-Id, X-Context from the Callback), the request queue with
 * its disk cache, and request logging.
 */
public class VolleyTrigger {
    private static final String TAG = "Volley";
    private static final int CACHE_SIZE = 10 * 1024 * 1024;

    /** Supplies the X-Context header (namespace, community, organisation...) for each request. */
    public interface Callback {
        String getXContext();
    }

    private static Context sContext;
    private static String sServerBase;
    private static String sPrefix;
    private static String sUserAgent;
    private static String sDeviceId;
    private static String sLogWriteOutPath;
    private static boolean sDebuggable;
    private static boolean sCheckoutLogToSDCard;
    private static Callback sCallback;

    /**
     * @param netState the app's network state helper; the framework itself learns of failures from
     *                 the requests, so it is only kept
     */
    public static void initialize(Context context, String serverBase, String prefix, File cacheDir, Object netState) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sServerBase = serverBase;
        sPrefix = prefix;
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir, CACHE_SIZE), new BasicNetwork(new OkHttpStack()));
        queue.start();
        RestRequestManager.setRequestQueue(queue);
    }

    public static void initialize(Context context, String serverBase, String prefix, String cacheDir, Object netState) {
        initialize(context, serverBase, prefix, cacheDir == null ? null : new File(cacheDir), netState);
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getServerBase() {
        return sServerBase;
    }

    public static String getPrefix() {
        return sPrefix;
    }

    /** The full URL of an API path: server base, prefix, path. */
    public static String getUrl(String api) {
        return join(join(sServerBase, sPrefix), api);
    }

    /** base and path joined by exactly one '/'. */
    public static String join(String base, String path) {
        String left = base == null ? "" : base;
        String right = path == null ? "" : path;
        if (right.isEmpty()) {
            return left;
        }
        while (left.endsWith("/")) {
            left = left.substring(0, left.length() - 1);
        }
        return right.startsWith("/") ? left + right : left + "/" + right;
    }

    public static void setUserAgent(String userAgent) {
        sUserAgent = userAgent;
    }

    public static String getUserAgent() {
        return sUserAgent;
    }

    public static void setDeviceId(String deviceId) {
        sDeviceId = deviceId;
    }

    public static String getDeviceId() {
        return sDeviceId;
    }

    public static void setCallback(Callback callback) {
        sCallback = callback;
    }

    public static Callback getCallback() {
        return sCallback;
    }

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    /** The file the request log is appended to while checked out (setCheckoutLogToSDCard). */
    public static void setLogWriteOutPath(String path) {
        sLogWriteOutPath = path;
    }

    public static void setCheckoutLogToSDCard(boolean checkout) {
        sCheckoutLogToSDCard = checkout;
    }

    /** Logs one line about a request: to logcat when debuggable, to the log file when checked out. */
    public static void log(String line) {
        if (sDebuggable) {
            Log.d(TAG, line);
        }
        if (sCheckoutLogToSDCard && sLogWriteOutPath != null) {
            synchronized (VolleyTrigger.class) {
                File file = new File(sLogWriteOutPath);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (Writer writer = new FileWriter(file, true)) {
                    writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                            + " " + line + "\n");
                } catch (IOException e) {
                    Log.w(TAG, "cannot write the request log", e);
                }
            }
        }
    }
}
