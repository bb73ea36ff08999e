// Stand-in for the Getui push SDK's log sink interface (a line at a time; on/off).
package com.igexin.base.log;

public interface LogSink {
    void enableLog(boolean enable);

    boolean isEnabled();

    void log(String line);
}
