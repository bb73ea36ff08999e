package com.huawei.hms.base.log;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.app.StringFog;

public class LogPrinter implements LogSink {
    public LogSink next;

    @Override
    public void init(Context context, String domain) {
        if (next != null)
            next.init(context, domain);
    }

    @Override
    public void println(String line, int level, String domain, String message) {
        Log.println(level, StringFog.decrypt("") + domain, message);
        if (next != null) {
            next.println(line, level, domain, message);
        }
    }
}
