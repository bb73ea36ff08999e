// Stand-in for the Getui push SDK's user-log buffer interface.
package com.igexin.util.log.remote;

import com.igexin.sdk.IUserLoggerInterface;

public interface LogBuffer {
    void flush();

    void setUserLogger(IUserLoggerInterface logger);

    void write(String message);

    void append(String message);
}
