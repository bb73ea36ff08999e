// Stand-in for the Getui push SDK's connection state in its base API (socket, workers, closing).
package com.igexin.base.common.io.network.connection;

import com.igexin.engine.core.task.PushTask;

import java.net.Socket;

public final class ConnectionManager {
    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public volatile Socket socket;
    public volatile ConnectWorker connectWorker;
    public volatile PushTask readWorker;
    public volatile PushTask writeWorker;
    public volatile boolean closeNotified;

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public void attachSocket(Socket socket) {
        this.socket = socket;
        this.closeNotified = false;
    }

    /** Whether no worker is running and the socket is gone. */
    public boolean isIdle() {
        return connectWorker == null && readWorker == null && writeWorker == null
                && (socket == null || socket.isClosed());
    }

    public void cancelWorkers() {
        ConnectWorker worker = connectWorker;
        if (worker != null) {
            worker.onClose();
        }
        connectWorker = null;
        readWorker = null;
        writeWorker = null;
    }

    public void scheduleClose() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (Exception ignored) {
            }
        }
    }

    public void notifyClosed() {
        socket = null;
        closeNotified = true;
    }
}
