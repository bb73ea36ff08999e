// Stand-in for Getui GTC's log controller interface (whether to log, and log).
package com.getui.gtc.base.log;

public interface ILogController {
    boolean isLoggable(int level, String tag);

    void log(int level, String tag, String message, Throwable exception);
}
