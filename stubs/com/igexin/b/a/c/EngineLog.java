// Stand-in for the Getui push SDK's engine log call (through the project's PushLogger).
package com.igexin.b.a.c;

import com.igexin.util.log.PushLogger;

public final class EngineLog {
    public static void log(String message) {
        PushLogger.log(message);
    }
}
