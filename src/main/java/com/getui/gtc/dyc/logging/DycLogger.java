/*
 * Builds one shared Logger lazily through a holder class. The instance is created on the first
 * call to any static method and takes GtcProvider.context() at that moment, so a Context must
 * already be set when the first message is logged. The logger is configured once in the
 * constructor, with logcat output switched off.
 */
package com.getui.gtc.dyc.logging;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.base.log.Logger;

public class DycLogger {

    private Logger logger;

    private DycLogger() {
        logger = new Logger(GtcProvider.context());
        logger.setGlobalTag(StringFog.decrypt("PQEMYg0XOQ=="));
        logger.setFileEnableProperty(StringFog.decrypt("PgwMYg8HNhAjIw4="));
        logger.setLogcatEnable(false);
        logger.setLogFileNameSuffix(StringFog.decrypt("PQEM"));
        logger.setStackOffset(1);
    }

    private static class InstanceHolder {
        static private DycLogger instance = new DycLogger();
    }

    public static Logger getLogger() {
        return InstanceHolder.instance.logger;
    }

    public static void logError(String error){
        InstanceHolder.instance.logger.e(error);
    }

    public static void logWarning(Throwable e){
        InstanceHolder.instance.logger.w(e);
    }

    public static void logException(Throwable e){
        InstanceHolder.instance.logger.e(e);
    }

}
