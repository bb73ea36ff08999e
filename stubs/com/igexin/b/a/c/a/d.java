// Stand-in for the Getui push SDK's user-visible log (through the project's PushLogger).
package com.igexin.b.a.c.a;

import com.igexin.util.log.PushLogger;

public final class d {
    private static final d INSTANCE = new d();

    public static d a() {
        return INSTANCE;
    }

    public void a(String message) {
        PushLogger.log(message);
    }
}
