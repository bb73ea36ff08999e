// Stand-in for Getui GTC's log formatter interface.
package com.getui.gtc.base.log;

public interface ILogFormatter {
    void log(int level, String tag, String message, Throwable exception);
}
