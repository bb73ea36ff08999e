// Stand-in for the Getui push SDK's connect worker callback of the connection manager (hands the socket over).
package com.igexin.base.common.io.network.connection;

import com.igexin.base.common.io.network.connection.callback.ConnectCallback;

import java.net.Socket;

public final class ConnectionManager$1 implements ConnectCallback {
    private final ConnectionManager manager;

    public ConnectionManager$1(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected(Socket socket) {
        manager.connectWorker = null;
        manager.attachSocket(socket);
    }

    @Override
    public void onCancelled() {
        manager.connectWorker = null;
    }

    @Override
    public void onError(Exception e) {
        manager.connectWorker = null;
        manager.notifyClosed();
    }
}
