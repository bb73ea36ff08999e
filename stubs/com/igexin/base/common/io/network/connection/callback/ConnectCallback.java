// Stand-in for the Getui push SDK's connect worker callback.
package com.igexin.base.common.io.network.connection.callback;

import java.net.Socket;

public interface ConnectCallback {
    void onConnecting();

    void onConnected(Socket socket);

    void onCancelled();

    void onError(Exception e);
}
