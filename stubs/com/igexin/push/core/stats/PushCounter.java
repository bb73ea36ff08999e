// Stand-in for the Getui push SDK's push statistics counter.
package com.igexin.push.core.stats;

public final class PushCounter {
    private static final PushCounter INSTANCE = new PushCounter();

    public static PushCounter getInstance() {
        return INSTANCE;
    }
}
