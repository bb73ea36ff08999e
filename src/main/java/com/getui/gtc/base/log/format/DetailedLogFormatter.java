package com.getui.gtc.base.log.format;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.log.ILogDestination;
import com.getui.gtc.base.log.ILogFormatter;
import com.getui.gtc.base.log.util.Destinations;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 特性：
 * 方法名追踪
 * 时间戳
 * 栈追踪
 */
public final class DetailedLogFormatter implements ILogFormatter {
    private SimpleDateFormat dateFormat;
    private ILogDestination destination;
    public String tag;
    private String processName;
    public int stackDepth;

    public DetailedLogFormatter(Context context, ILogDestination destination) {
        this.dateFormat = new SimpleDateFormat(StringFog.decrypt(""), Locale.getDefault());
        this.tag = "";
        this.processName = "";
        this.stackDepth = 8;
        this.destination = Destinations.wrap(destination);
        this.processName = getProcessName(context.getApplicationContext());
    }

    private String methodTag() {
        try {
            StackTraceElement caller = Thread.currentThread().getStackTrace()[this.stackDepth];
            return String.format(StringFog.decrypt(""), caller.getClassName().substring(caller.getClassName().lastIndexOf(StringFog.decrypt(""))+1), caller.getMethodName());
        } catch (Throwable e) {
            return "";
        }
    }

    private static String getProcessName(Context context) {
        try {
            int pid = Process.myPid();
            ActivityManager am = (ActivityManager)context.getSystemService(StringFog.decrypt(""));
            Iterator iterator = am.getRunningAppProcesses().iterator();

            while(iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)iterator.next();
                if(info.pid == pid) {
                    return info.processName;
                }
            }

            return StringFog.decrypt("");
        } catch (Throwable e) {
            return StringFog.decrypt("");
        }
    }

    private String formatMessage(String message, Throwable exception) {
        if(exception != null&&message != null) {
            message = message + StringFog.decrypt("") + stackTraceToString(exception);
        }

        if(exception != null&&message == null) {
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
        StringBuilder sb = new StringBuilder();
        sb.append(this.dateFormat.format(new Date())).append(" ");
        sb.append(Process.myPid()).append(StringFog.decrypt(""));
        sb.append(this.processName).append(" ");
        String levelString = StringFog.decrypt("");
        switch(level) {
            case 1:
                levelString = StringFog.decrypt("");
                break;
            case 2:
                levelString = StringFog.decrypt("");
                break;
            case 3:
                levelString = StringFog.decrypt("");
                break;
            case 4:
                levelString = StringFog.decrypt("");
                break;
            case 5:
                levelString = StringFog.decrypt("");
        }

        sb.append(levelString).append(StringFog.decrypt(""));
        String tempTag = this.methodTag();
        String fullTag = tag;
        if(TextUtils.isEmpty(fullTag)) {
            fullTag = this.tag;
        }

        if(!TextUtils.isEmpty(fullTag)) {
            fullTag = fullTag + StringFog.decrypt("") + tempTag;
        } else {
            fullTag = tempTag;
        }

        sb.append(fullTag).append(StringFog.decrypt("")).append(this.formatMessage(message, exception));
        message = sb.toString();
        if(!message.endsWith("\n")) {
            message = message + "\n";
        }

        // the caller's original tag is passed on; the composed tag is only part of the line
        this.destination.log(level, tag, message);
    }
}
