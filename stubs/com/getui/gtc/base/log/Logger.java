// Stand-in for Getui GTC's logger: logcat through the project's SimpleLogFormatter, file logs through its FileLogController.
package com.getui.gtc.base.log;

import android.content.Context;
import android.util.Log;

import com.getui.gtc.base.log.config.FileLogController;
import com.getui.gtc.base.log.format.DetailedLogFormatter;
import com.getui.gtc.base.log.format.SimpleLogFormatter;
import com.getui.gtc.base.log.storage.EncryptedFileDestination;

public class Logger {
    private final Context mContext;
    private final SimpleLogFormatter mConsole = new SimpleLogFormatter();
    private FileLogController mFileController;
    private String mGlobalTag = "";
    private String mLogFileNameSuffix = "";
    private boolean mLogcatEnable = true;

    public Logger(Context context) {
        this.mContext = context;
    }

    public void setGlobalTag(String tag) {
        this.mGlobalTag = tag;
        mConsole.tag = tag;
    }

    /** Turns file logs on when the property is set in the app's log config files. */
    public void setFileEnableProperty(String property) {
        if (mContext == null) {
            return;
        }
        mFileController = new FileLogController(mContext,
                new DetailedLogFormatter(mContext, new EncryptedFileDestination(mContext)));
        mFileController.loadConfig(property);
    }

    public void setLogcatEnable(boolean enable) {
        this.mLogcatEnable = enable;
    }

    public void setLogFileNameSuffix(String suffix) {
        this.mLogFileNameSuffix = suffix;
    }

    public void setStackOffset(int offset) {
        mConsole.stackDepth = 8 + offset;
    }

    private void log(int level, String message, Throwable tr) {
        if (mLogcatEnable) {
            mConsole.log(level, mGlobalTag, message, tr);
        }
        filelog(level, mGlobalTag, message, tr);
    }

    public void d(String message) {
        log(Log.DEBUG, message, null);
    }

    public void w(String message) {
        log(Log.WARN, message, null);
    }

    public void w(Throwable tr) {
        log(Log.WARN, null, tr);
    }

    public void e(String message) {
        log(Log.ERROR, message, null);
    }

    public void e(Throwable tr) {
        log(Log.ERROR, null, tr);
    }

    public void e(String message, Throwable tr) {
        log(Log.ERROR, message, tr);
    }

    public void filelog(int level, String tag, String message, Throwable tr) {
        FileLogController controller = mFileController;
        if (controller != null && controller.isLoggable(level, tag)) {
            controller.log(level, tag == null ? mGlobalTag : tag, message, tr);
        }
    }
}
