package com.taltevo.android.common.tools;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes every uncaught exception, with the app version and device, to a file in the crash
 * folder (read back by the problem-report screen), then hands it on to the handler that was
 * installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler sInstance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private String mZuolinVersionName;
    private String mCrashFileSavePath;
    private boolean mDebug;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler();
        }
        return sInstance;
    }

    public CrashHandler init(Context context) {
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        return this;
    }

    public CrashHandler setZuolinVersionName(String zuolinVersionName) {
        mZuolinVersionName = zuolinVersionName;
        return this;
    }

    public CrashHandler setCrashFileSavePath(String crashFileSavePath) {
        mCrashFileSavePath = crashFileSavePath;
        return this;
    }

    public CrashHandler setDebug(boolean debug) {
        mDebug = debug;
        return this;
    }

    public String getCrashFileSavePath() {
        return mCrashFileSavePath;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            saveCrashFile(thread, ex);
        } catch (Throwable t) {
            Log.e(TAG, "cannot save the crash", t);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashFile(Thread thread, Throwable ex) throws IOException {
        if (mDebug) {
            Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        }
        if (mCrashFileSavePath == null) {
            return;
        }
        File dir = new File(mCrashFileSavePath);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(now) + ".log";
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name)))) {
            out.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            out.println("package: " + (mContext != null ? mContext.getPackageName() : ""));
            out.println("version: " + mZuolinVersionName);
            out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + " (" + Build.VERSION.SDK_INT + ")");
            out.println("thread: " + thread.getName());
            ex.printStackTrace(out);
        }
    }
}
