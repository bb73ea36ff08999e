// Stand-in for the Getui push SDK's packet writer listener (error, finished, about to send).
package com.igexin.framework.util.io.socket.connection.listener;

import com.igexin.connection.ScheduledTask;

public interface PacketListener {
    void onError(Exception e);

    default void onFinish() {
    }

    default void onSend(ScheduledTask task) {
    }
}
