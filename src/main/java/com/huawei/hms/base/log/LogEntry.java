package com.huawei.hms.base.log;

import android.util.Log;

import com.taltevo.android.app.StringFog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogEntry {
    public final StringBuilder message = new StringBuilder();
    public String tag = null;
    public String domain = StringFog.decrypt("");
    public int level = 0;
    public long timeMillis = 0;
    public long threadId = 0;
    public int stackDepth = 0;

    public int pid;
    public String fileName;
    public int lineNumber;

    /**
     * 创建日志条目
     * @param stackDepth 调用位置在栈中的下标
     * @param tag 日志标签
     * @param level 级别
     * @param domain 域
     */
    public LogEntry(int stackDepth, String tag, int level, String domain) {
        this.stackDepth = stackDepth;
        this.tag = tag;
        this.level = level;

        if (domain != null)
            this.domain = domain;

        capture();
    }

    public static String levelName(int level) {
        switch (level) {
            case Log.DEBUG: return StringFog.decrypt("");
            case Log.INFO: return StringFog.decrypt("");
            case Log.WARN: return StringFog.decrypt("");
            case Log.ERROR: return StringFog.decrypt("");
            default: return String.valueOf(level);
        }
    }

    public final LogEntry capture() {
        timeMillis = System.currentTimeMillis();
        Thread self = Thread.currentThread();
        threadId = self.getId();
        pid = android.os.Process.myPid();

        StackTraceElement[] elements = self.getStackTrace();
        if (elements.length > stackDepth) {
            StackTraceElement last = elements[stackDepth];
            fileName = last.getFileName();
            lineNumber = last.getLineNumber();
        }

        return this;
    }

    public String formatHeader() {
        StringBuilder sb = new StringBuilder();
        appendHeader(sb);
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        appendHeader(sb);
        appendMessage(sb);
        return sb.toString();
    }

    public <T> LogEntry append(T val) {
        message.append(val);
        return this;
    }

    public LogEntry appendThrowable(Throwable ex) {
        append('\n').append(Log.getStackTraceString(ex));
        return this;
    }

    public String formatMessage() {
        StringBuilder sb = new StringBuilder();
        appendMessage(sb);
        return sb.toString();
    }

    public final StringBuilder appendMessage(StringBuilder sb) {
        sb.append(' ').append(message.toString());
        return sb;
    }

    public final StringBuilder appendHeader(StringBuilder sb) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringFog.decrypt(""), Locale.getDefault());
        String date = fmt.format(timeMillis);
        String levelStr = levelName(level);
        return sb.append('[')
                .append(date)
                .append(' ')
                .append(levelStr)
                .append('/')
                .append(domain)
                .append('/')
                .append(tag)
                .append(' ')
                .append(pid)
                .append(':')
                .append(threadId)
                .append(' ')
                .append(fileName)
                .append(':')
                .append(lineNumber)
                .append(']');
    }
}
