// Stand-in for the Getui push SDK's dispatch switch.
package com.igexin.push.dispatch;

public final class DispatchManager {
    private static final DispatchManager INSTANCE = new DispatchManager();
    public volatile boolean enabled = true;

    public static final class Holder {
        public static DispatchManager getInstance() {
            return INSTANCE;
        }

        private Holder() {
        }
    }
}
