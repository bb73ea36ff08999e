// Stand-in for Getui GTC's log destination interface.
package com.getui.gtc.base.log;

public interface ILogDestination {
    void log(int level, String tag, String message);
}
