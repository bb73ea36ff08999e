package com.getui.gtc.base.log.format;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.log.ILogDestination;
import com.getui.gtc.base.log.ILogFormatter;
import com.getui.gtc.base.log.storage.ConsoleDestination;
import com.getui.gtc.base.log.util.Destinations;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 特性：
 * 方法名追踪
 */
public final class SimpleLogFormatter implements ILogFormatter {
    private ILogDestination destination;
    public String tag;
    public int stackDepth;

    public SimpleLogFormatter() {
        this(new ConsoleDestination());
    }

    public SimpleLogFormatter(ILogDestination destination) {
        this.tag = "";
        this.stackDepth = 8;
        this.destination = Destinations.wrap(destination);
    }

    private String methodTag() {
        try {
            StackTraceElement caller = Thread.currentThread().getStackTrace()[this.stackDepth];
            return String.format(StringFog.decrypt(""), caller.getClassName().substring(caller.getClassName().lastIndexOf(StringFog.decrypt(""))+1), caller.getMethodName());
        } catch (Throwable e) {
            return "";
        }
    }

    private String formatMessage(String message, Throwable exception) {
        if(exception != null && message != null) {
            message = message + StringFog.decrypt("") + stackTraceToString(exception);
        }

        if(exception != null && message == null) {
            message = stackTraceToString(exception);
        }

        if(TextUtils.isEmpty(message)) {
            message = StringFog.decrypt("");
        }

        message = message.trim();
        int level;
        if(message.startsWith(StringFog.decrypt(""))&&message.endsWith(StringFog.decrypt(""))) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                level = 2;
                message = jsonObject.toString(level);
            } catch (Throwable ignore) {
                ;
            }
        }

        if(message.startsWith(StringFog.decrypt(""))&&message.endsWith(StringFog.decrypt(""))) {
            try {
                JSONArray jsonArray = new JSONArray(message);
                level = 2;
                message = jsonArray.toString(level);
            } catch (Throwable ignore) {
                ;
            }
        }

        String caller = this.callerLine();
        if(exception == null) {
            message = message + " " + caller;
        }

        return message;
    }

    private static String stackTraceToString(Throwable exception) {
        if(exception == null) {
            return "";
        } else {
            for(Throwable t = exception; t != null; t = t.getCause()) {
                ;
            }

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            PrintWriter stackTraceWriter = new PrintWriter(outputStream, false);
            exception.printStackTrace(stackTraceWriter);
            stackTraceWriter.flush();
            return outputStream.toString();
        }
    }

    private String callerLine() {
        try {
            StackTraceElement caller = Thread.currentThread().getStackTrace()[this.stackDepth];
            return String.format(StringFog.decrypt(""), caller.getClassName().substring(caller.getClassName().lastIndexOf(StringFog.decrypt(""))+1) + StringFog.decrypt(""), caller.getLineNumber());
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public final void log(int level, String tag, String message, Throwable exception) {
        String tempTag = this.methodTag();
        if(TextUtils.isEmpty(tag)) {
            tag = this.tag;
        }

        if(!TextUtils.isEmpty(tag)) {
            tag = tag + StringFog.decrypt("") + tempTag;
        } else {
            tag = tempTag;
        }

        message = this.formatMessage(message, exception);
        this.destination.log(level, tag, message);
    }
}
