// Stand-in for the Getui push SDK's connection writer callback (closed, packet sent, error).
package com.igexin.base.common.task.network.connection.callback;

import com.igexin.connection.ScheduledTask;

public interface PacketListener extends com.igexin.framework.util.io.socket.connection.listener.PacketListener {
    void onClosed();

    void onPacketSent(ScheduledTask task);

    @Override
    default void onFinish() {
        onClosed();
    }

    @Override
    default void onSend(ScheduledTask task) {
        onPacketSent(task);
    }
}
