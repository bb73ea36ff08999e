package com.huawei.hms.base.log;

import android.content.Context;

import com.taltevo.android.app.StringFog;

public class Logger {
    public String tag;
    public int minLevel = android.util.Log.INFO;

    public static final LogSink sink = new LogPrinter();

    public void init(Context context, int minLevel, String domain) {
        this.minLevel = minLevel;
        tag = domain;
        sink.init(context, StringFog.decrypt(""));
    }

    public void logWithThrowable(int level, String domain, String message, Throwable ex) {
        if (!isLoggable(level)) {
            return;
        }

        LogEntry entry = newEntry(level, domain, message, ex);
        String messageLine = entry.formatHeader() + entry.formatMessage();
        String atom = message + "\n" + android.util.Log.getStackTraceString(ex);
        sink.println(messageLine, level, domain, atom);
    }

    public boolean isLoggable(int level) {
        return level >= minLevel;
    }

    public void log(int level, String domain, String message) {
        if (!isLoggable(level)) {
            return;
        }

        LogEntry entry = newEntry(level, domain, message, null);
        String messageLine = entry.formatHeader() + entry.formatMessage();
        sink.println(messageLine, level, domain, message);
    }

    public void logInfo(String domain, String message) {
        LogEntry entry = newEntry(android.util.Log.INFO, domain, message, null);
        String messageLine = entry.formatHeader() + "\n" + entry.formatMessage();
        sink.println(messageLine, android.util.Log.INFO, domain, message);
    }

    public final LogEntry newEntry(int level, String domain, String message, Throwable ex) {
        LogEntry entry = new LogEntry(8, tag, level, domain);
        entry.append(message);
        entry.appendThrowable(ex);
        return entry;
    }
}
