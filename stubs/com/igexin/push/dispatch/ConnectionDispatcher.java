// Stand-in for the Getui push SDK's connection dispatcher (a read failure counts as a disconnect).
package com.igexin.push.dispatch;

public final class ConnectionDispatcher {
    private static final ConnectionDispatcher INSTANCE = new ConnectionDispatcher();
    private volatile int mReadFailures;

    public void onReadFailed() {
        mReadFailures++;
        com.igexin.connection.ConnectionManager.getInstance().onDisconnected();
    }

    public static final class Holder {
        public static ConnectionDispatcher getInstance() {
            return INSTANCE;
        }

        private Holder() {
        }
    }
}
