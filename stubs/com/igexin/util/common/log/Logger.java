// Stand-in for the Getui push SDK's check logger (through the project's PushLogger).
package com.igexin.util.common.log;

import com.igexin.util.log.PushLogger;

public final class Logger {
    public static void log(String message) {
        PushLogger.log(message);
    }

    private Logger() {
    }
}
