package com.igexin.base.log;

import android.os.SystemClock;

import com.taltevo.android.app.StringFog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileLogSink implements LogSink {

    final List<String> lines = new CopyOnWriteArrayList<>();
    private final Pattern datePattern;

    public int maxLines;
    public long flushIntervalMillis;


    public String key;
    public String pathTemplate;

    private final AtomicBoolean enabled;

    long lastFlushTime;


    public FileLogSink() {
        maxLines = 10;
        flushIntervalMillis = 30000L;
        datePattern = Pattern.compile(StringFog.decrypt(""));
        enabled = new AtomicBoolean(true);
        lastFlushTime = SystemClock.elapsedRealtime();
        LogFlusher logFlusher = LogFlusher.getInstance();
        List<FileLogSink> sinks = logFlusher.sinks;
        if (!sinks.contains(this))
        {
            sinks.add(this);
        }
    }

    final String formatPath(String pattern) {
        String result;
        try {
            Matcher matcher = this.datePattern.matcher(pattern);
            if (matcher.find()) {
                pattern = pattern
                        .replaceFirst(StringFog.decrypt(""), new SimpleDateFormat(matcher.group(2)).format(new Date()));
            }
            result = pattern;
        } catch (Throwable e) {
            e.printStackTrace();
            result = pattern;
        }
        return result;
    }


    @Override
    public final void enableLog(boolean isChecked) {
        this.enabled.set(isChecked);
    }


    @Override
    public final boolean isEnabled() {
        return this.enabled.get();
    }

    @Override
    public final void log(String line) {
        if (isEnabled())
        {
            this.lines.add(line);
        }
    }
}
