// Stand-in for the Getui push SDK's core controller (its connection: send a packet, close; messages to the core handler).
package com.igexin.push.core;

import android.os.Message;

import com.igexin.b.a.b.Codec;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.connection.ConnectionManager;
import com.igexin.connection.ScheduledTask;

public final class CoreController {
    public static final CoreController instance = new CoreController();
    public final Connection connection = new Connection();

    /** Asks the connection to check itself again. */
    public void refresh() {
        ConnectionManager.getInstance().requestCheck();
    }

    public void sendMessage(Message message) {
        PushCore.instance.handler.sendMessage(message);
    }

    public static final class Connection {
        private final Codec codec = new Codec();

        /** Queues the packet for the connection writer. */
        public void send(String key, Object packet, boolean sequenced) {
            ScheduledTask task = new ScheduledTask(key, codec);
            task.data = packet;
            TaskExecutor.getInstance().execute(task, sequenced);
        }

        public void close() {
            ConnectionManager.getInstance().resetPending();
        }
    }

    public static final class Holder {
        public static CoreController getInstance() {
            return instance;
        }

        private Holder() {
        }
    }
}
