// Stand-in for the Getui push SDK's socket connect task: connects to the push address and reports to its listener.
package com.igexin.connection;

import com.igexin.base.common.io.ByteUtils;
import com.igexin.base.common.task.network.connection.callback.SocketListener;
import com.igexin.engine.core.task.PushTask;
import com.igexin.push.config.SDKUrlConfig;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class SocketConnector extends PushTask {
    private final SocketListener listener;
    private volatile boolean canceled;
    volatile boolean finished;

    public SocketConnector(SocketListener listener) {
        super(0);
        this.listener = listener;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void stop() {
        canceled = true;
    }

    @Override
    public void execute() {
        try {
            String[] parts = ByteUtils.parseUrl(SDKUrlConfig.getConnectAddress());
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(parts[1], Integer.parseInt(parts[2])), 10000);
            if (canceled) {
                socket.close();
                listener.onAborted();
            } else {
                listener.onConnected(socket);
            }
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            finished = true;
        }
    }

    @Override
    protected void cleanup() {
    }
}
