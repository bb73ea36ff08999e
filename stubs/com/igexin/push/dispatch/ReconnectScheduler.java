// Stand-in for the Getui push SDK's reconnect scheduling switch and its delay policy.
package com.igexin.push.dispatch;

public final class ReconnectScheduler {
    private static final ReconnectScheduler INSTANCE = new ReconnectScheduler();
    public volatile boolean enabled = true;
    public volatile BackoffInterval backoff = new BackoffInterval();

    public static final class InstanceHolder {
        public static ReconnectScheduler getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
