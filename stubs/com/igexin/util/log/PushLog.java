// Stand-in for the Getui push SDK's short log call (through the project's PushLogger).
package com.igexin.util.log;

import com.igexin.util.log.PushLogger;

public final class PushLog {
    public static void log(String message) {
        PushLogger.log(message);
    }
}
