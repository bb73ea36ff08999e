package com.igexin.base.common.io.network.connection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taltevo.android.app.StringFog;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.util.log.PushLogger;
import com.igexin.push.d.PushController;
import com.igexin.push.core.PushCore;

import java.net.Socket;

public final class ConnectionHandler extends Handler {
    public ConnectionHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            // message.what selects a connection event, mapped to the case below
            switch (ConnectionHandler$1.switchMap[ConnectionEvent.codes()[message.what] - 1]) {
                case 1: {
                    ConnectionManager manager = ConnectionManager.getInstance();
                    boolean connected;
                    if (manager.socket != null && !manager.socket.isClosed()) {
                        connected = true;
                    } else {
                        connected = false;
                    }
                    if (!connected && manager.connectWorker == null) {
                        PushLogger.log(StringFog.decrypt(""));
                        manager.connectWorker = new ConnectWorker(new ConnectionManager$1(manager));
                        TaskExecutor.getInstance().execute(manager.connectWorker, true);
                        return;
                    }
                    PushLogger.log(StringFog.decrypt("") + connected
                            + StringFog.decrypt("") + manager.connectWorker);
                    return;
                }
                case 3:
                    ConnectionManager.getInstance().attachSocket((Socket) message.obj);
                    return;
                case 4: {
                    ConnectionManager manager = ConnectionManager.getInstance();
                    if (manager.isIdle() && !manager.closeNotified) {
                        manager.notifyClosed();
                        manager.closeNotified = true;
                    }
                    return;
                }
                case 5: {
                    ConnectionManager manager = ConnectionManager.getInstance();
                    manager.cancelWorkers();
                    if (manager.connectWorker == null && manager.readWorker == null && manager.writeWorker == null || manager.isIdle()) {
                        manager.notifyClosed();
                        return;
                    }
                    manager.scheduleClose();
                    return;
                }
                case 6:
                    ConnectionManager.getInstance();
                    PushCore.instance.update();
                    PushController.onConnectionAction(ConnectionEvent.NOTIFY);
                    return;
                default:
                    return;
            }
        } catch (Throwable ignored) {
            // errors while handling a message are dropped
        }
    }
}
