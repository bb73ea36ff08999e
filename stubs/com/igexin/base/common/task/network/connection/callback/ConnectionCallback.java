// Stand-in for the Getui push SDK's connection reader callback (started, closed, error).
package com.igexin.base.common.task.network.connection.callback;

public interface ConnectionCallback {
    void onStarted();

    void onClosed();

    void onError(Exception e);
}
