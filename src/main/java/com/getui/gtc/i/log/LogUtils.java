package com.getui.gtc.i.log;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.base.log.Logger;

public final class LogUtils {

    public Logger logger;

    private LogUtils() {
        logger = new Logger(GtcProvider.context());
        logger.setGlobalTag(StringFog.decrypt(""));
        logger.setFileEnableProperty(StringFog.decrypt(""));
        logger.setLogcatEnable(false);
        logger.setLogFileNameSuffix(StringFog.decrypt(""));
        logger.setStackOffset(1);
    }

    public static void debug(String s) {
        LogHolder.getInstance().logger.d(s);
    }

    public static void warn(Throwable throwable) {
        LogHolder.getInstance().logger.w(throwable);
    }

    public static void warnMessage(String s) {
        LogHolder.getInstance().logger.w(s);
    }

    public static void error(Throwable throwable) {
        LogHolder.getInstance().logger.e(throwable);
    }

    public static void errorMessage(String s) {
        LogHolder.getInstance().logger.e(s);
    }

    public static void fileLog(Throwable throwable) {
        LogHolder.getInstance().logger.filelog(2, null, null, throwable);
    }

    public static void fileLogMessage(String s) {
        LogHolder.getInstance().logger.filelog(2, null, s, null);
    }

    public static final class LogHolder {

        private static LogUtils instance = new LogUtils();

        public static LogUtils getInstance() {
            return instance;
        }
    }
}
