// Stand-in for Getui GTC's console log destination: the Android log.
package com.getui.gtc.base.log.storage;

import android.util.Log;

import com.getui.gtc.base.log.ILogDestination;

public class ConsoleDestination implements ILogDestination {
    @Override
    public void log(int level, String tag, String message) {
        int priority = Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level));
        Log.println(priority, tag == null ? "" : tag, message == null ? "" : message);
    }
}
