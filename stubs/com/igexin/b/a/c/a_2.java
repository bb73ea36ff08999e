// Stand-in for the Getui push SDK's engine log call (through the project's PushLogger).
package com.igexin.b.a.c;

import com.igexin.util.log.PushLogger;

public final class a_2 {
    public static void a(String message) {
        PushLogger.log(message);
    }
}
