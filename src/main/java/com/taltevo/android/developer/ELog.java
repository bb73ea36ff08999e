package com.taltevo.android.developer;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: Logcat output while logging is switched on (developer options), and a log
 * file at {@link Controller#OUT_PATH_LOG} that {@link #logToFile} always writes to and the
 * other levels write to while "write log to SD card" is on.
 */
public class ELog {

    private static volatile boolean sLoggable;
    private static volatile boolean sNetworkLoggable;
    private static volatile boolean sDebugInfoLoggable;
    private static volatile boolean sPushServerLoggable;
    private static volatile boolean sWebSocketLoggable;
    private static volatile boolean sWriteLogToSDCard;

    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public static boolean isLoggable() {
        return sLoggable;
    }

    public static void setLoggable(boolean loggable) {
        sLoggable = loggable;
    }

    public static boolean isNetworkLoggable() {
        return sNetworkLoggable;
    }

    public static void setNetworkLoggable(boolean loggable) {
        sNetworkLoggable = loggable;
    }

    public static boolean isDebugInfoLoggable() {
        return sDebugInfoLoggable;
    }

    public static void setDebugInfoLoggable(boolean loggable) {
        sDebugInfoLoggable = loggable;
    }

    public static boolean isPushServerLoggable() {
        return sPushServerLoggable;
    }

    public static void setPushServerLoggable(boolean loggable) {
        sPushServerLoggable = loggable;
    }

    public static boolean isWebSocketLoggable() {
        return sWebSocketLoggable;
    }

    public static void setWebSocketLoggable(boolean loggable) {
        sWebSocketLoggable = loggable;
    }

    public static boolean isWriteLogToSDCard() {
        return sWriteLogToSDCard;
    }

    public static void setWriteLogToSDCard(boolean write) {
        sWriteLogToSDCard = write;
    }

    public static void v(String tag, String msg) {
        if (sLoggable) {
            Log.v(tag, String.valueOf(msg));
        }
        if (sWriteLogToSDCard) {
            write("V", tag, msg, null);
        }
    }

    public static void d(String tag, String msg) {
        if (sLoggable) {
            Log.d(tag, String.valueOf(msg));
        }
        if (sWriteLogToSDCard) {
            write("D", tag, msg, null);
        }
    }

    public static void i(String tag, String msg) {
        if (sLoggable) {
            Log.i(tag, String.valueOf(msg));
        }
        if (sWriteLogToSDCard) {
            write("I", tag, msg, null);
        }
    }

    public static void w(String tag, String msg) {
        if (sLoggable) {
            Log.w(tag, String.valueOf(msg));
        }
        if (sWriteLogToSDCard) {
            write("W", tag, msg, null);
        }
    }

    public static void e(String tag, String msg) {
        if (sLoggable) {
            Log.e(tag, String.valueOf(msg));
        }
        if (sWriteLogToSDCard) {
            write("E", tag, msg, null);
        }
    }

    public static void logToFile(String tag, String msg) {
        logToFile(tag, msg, null);
    }

    public static void logToFile(String tag, String msg, Throwable tr) {
        if (sLoggable) {
            Log.i(tag, String.valueOf(msg), tr);
        }
        write("I", tag, msg, tr);
    }

    private static synchronized void write(String level, String tag, String msg, Throwable tr) {
        File file = new File(Controller.OUT_PATH_LOG);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            out.println(TIME_FORMAT.format(new Date()) + " " + level + "/" + tag + ": " + msg);
            if (tr != null) {
                tr.printStackTrace(out);
            }
        } catch (IOException e) {
            Log.w("ELog", "cannot write " + file, e);
        }
    }
}
