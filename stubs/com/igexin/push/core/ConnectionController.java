// Stand-in for the Getui push SDK's connect request (asks the connection manager to check the connection).
package com.igexin.push.core;

public final class ConnectionController {
    private static final ConnectionController INSTANCE = new ConnectionController();

    public static ConnectionController getInstance() {
        return INSTANCE;
    }

    public static void connect() {
        com.igexin.connection.ConnectionManager.getInstance().requestCheck();
    }
}
