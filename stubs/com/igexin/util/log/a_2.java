// Stand-in for the Getui push SDK's short log call (through the project's PushLogger).
package com.igexin.util.log;

import com.igexin.util.log.PushLogger;

public final class a_2 {
    public static void a(String message) {
        PushLogger.log(message);
    }
}
