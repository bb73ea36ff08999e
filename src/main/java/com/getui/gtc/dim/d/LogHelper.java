/*
 * Sends debug, warning and error output through one shared Logger bound to the GtcProvider
 * context, with logcat output turned off and its settings applied once at creation.
 */
package com.getui.gtc.dim.d;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.base.log.Logger;

public final class LogHelper {

  private Logger logger;

  private LogHelper() {
    logger = new Logger(GtcProvider.context());
    logger.setGlobalTag(StringFog.decrypt(""));
    logger.setFileEnableProperty(StringFog.decrypt(""));
    logger.setLogcatEnable(false);
    logger.setLogFileNameSuffix(StringFog.decrypt(""));
    logger.setStackOffset(1);
  }

  public static void debug(String message) {
    LogHelperHolder.instance.logger.d(message);
  }

  public static void warn(Throwable e) {
    LogHelperHolder.instance.logger.w(e);
  }

  public static void warn(String message) {
    LogHelperHolder.instance.logger.w(message);
  }

  public static void error(Throwable e) {
    LogHelperHolder.instance.logger.e(e);
  }

  /**
   * The holder defers building the LogHelper until a logging method first reads instance, and JVM
   * class initialization runs that creation only once.
   */
  static final class LogHelperHolder {

    private static LogHelper instance = new LogHelper();
  }
}
