// Stand-in for the Getui push SDK's dispatch-side connection record (times, counts, close).
package com.igexin.push.dispatch;

public final class ConnectionManager {
    private static final ConnectionManager INSTANCE = new ConnectionManager();
    public volatile long lastConnectTime;
    public volatile boolean statsEnabled = true;
    public volatile ConnectStats connectStats;
    public volatile int attemptCount;

    public void close() {
        connectStats = null;
        com.igexin.connection.ConnectionManager.getInstance().resetPending();
    }

    public static final class Holder {
        public static ConnectionManager getInstance() {
            return INSTANCE;
        }

        private Holder() {
        }
    }
}
