// Stand-in for the Getui push SDK's packet sender (hands a packet to the connection).
package com.igexin.push.core.a;

import com.igexin.push.c.c.c;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final Queue<c> mOutgoing = new ConcurrentLinkedQueue<>();

    public static b_2 d() {
        return INSTANCE;
    }

    public void a(c packet) {
        if (packet != null) {
            mOutgoing.offer(packet);
        }
    }
}
