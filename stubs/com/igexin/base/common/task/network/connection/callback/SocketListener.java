// Stand-in for the Getui push SDK's socket connect callback.
package com.igexin.base.common.task.network.connection.callback;

import java.net.Socket;

public interface SocketListener {
    void onConnected(Socket socket);

    void onAborted();

    void onClosed();

    void onError(Exception e);
}
