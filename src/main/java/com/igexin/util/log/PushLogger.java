package com.igexin.util.log;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.app.StringFog;
import com.igexin.base.api.Logger;
import com.igexin.base.util.InvokeUtil;
import com.igexin.push.check.FileStore;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.PushHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PushLogger {
    public static final String TAG = StringFog.decrypt("");
    public static boolean enabled = false;
    private static Logger logger;
    private static boolean initialized = false;

    private static final List<String> ignoredTags = new ArrayList<>();

    static {
        ignoredTags.add(StringFog.decrypt(""));
        ignoredTags.add(StringFog.decrypt(""));
        ignoredTags.add(StringFog.decrypt(""));
    }

    public static void disableLog() {
        if (logger != null) {
            logger.enableLog(false);
        }
    }

    private static void debug(String tag, String content) {
        if (!enabled) {
            return;
        }
        if (tag == null) {
            return;
        }

        if (!ignoredTags.contains(tag)) {
            Log.d(tag, content);
        }
    }

    private static void error(String tag, String msg) {
        if (!enabled) {
            return;
        }
        Log.e(tag, msg);
    }

    private static void info(String tag, String content) {
        if (!enabled) {
            return;
        }

        if (tag == null) {
            return;
        }

        if (!ignoredTags.contains(tag)) {
            Log.i(tag, content);
        }
    }

    private static void noop() {
    }

    public static void log(String format, Object... args) {
        if (!enabled && (!PushConfig.logEnabled || PushConfig.logExpireTime < System.currentTimeMillis())) {
            return;
        }

        if (!initialized) {
            synchronized (PushLogger.class) {
                if (!initialized) {
                    initialized = initLogger();
                }
            }
        }

        if (logger == null) {
            return;
        }

        String msg = args.length > 0 ? String.format(format, args) : format;
        msg = dateFormat.get().format(new Date()) + StringFog.decrypt("") + msg;
        logger.log(msg);
    }

    private static void logMessage(String tag, String msg) {
        log(tag, new Object[]{msg});
    }

    private static void warn(String tag, String text) {
        if (!enabled) {
            return;
        }
        Log.w(tag, text);
    }

    private static final ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {

        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat(StringFog.decrypt(""));
        }

        private DateFormat createFormat() {
            return new SimpleDateFormat(StringFog.decrypt(""));
        }
    };

    private static boolean initLogger() {
        Context context = PushHelper.appContext;
        if (context == null) {
            context = InvokeUtil.findAppContext();
        }
        if (context == null) {
            return false;
        }

        String outputPath = FileStore.getExternalDirPath(context) + context.getPackageName() + StringFog.decrypt("");
        logger = new Logger.Builder().setPath(outputPath).enableLog(true).build();
        return true;
    }

    public static void verbose(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void logLine(String msg) {
        log(msg);
    }

    public static void logWithArgs(String msg, org.json.JSONObject args) {
        log(msg + args);
    }
}
