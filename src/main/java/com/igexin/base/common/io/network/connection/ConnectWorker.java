package com.igexin.base.common.io.network.connection;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.base.common.io.ByteUtils;
import com.igexin.base.common.io.network.connection.callback.ConnectCallback;
import com.igexin.util.log.PushLogger;
import com.igexin.push.config.SDKUrlConfig;
import com.igexin.push.probe.ProbeManager;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class ConnectWorker extends Worker {

    public static final int TYPE = -2037;

    private static final String TAG = StringFog.decrypt("");

    private static final int CONNECT_TIMEOUT = 10000;

    private ConnectCallback callback;

    private Socket socket;

    @Override
    public final void onClose() {
        boolean stopped = this.isStopped;
        boolean finished = this.isFinished;
        this.state = State.CLOSED;
    }

    public ConnectWorker(ConnectCallback callback) {
        super(TYPE, null);
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        PushLogger.log(StringFog.decrypt(""));
        if (this.callback != null) {
            if (this.state == State.CLOSED) {
                this.callback.onCancelled();
            } else if (this.state != State.FAILED) {
                if (this.state == State.CONNECTED && this.socket != null) {
                    this.callback.onConnected(this.socket);
                }
            } else if (!TextUtils.isEmpty(this.errorMessage)) {
                this.callback.onError(new Exception(this.errorMessage));
            }
        }
        this.callback = null;
    }

    @Override
    public final void connect() {
        String host;
        int port;
        super.connect();
        ProbeManager.getInstance().getRecord().onConnectStart();
        String connectAddress = SDKUrlConfig.getConnectAddress();
        try {
            String[] parts = ByteUtils.parseUrl(connectAddress);
            host = parts[1];
            port = Integer.parseInt(parts[2]);
        } catch (Exception e) {
            PushLogger.log(StringFog.decrypt("") + e.toString());
            throw e;
        }
        PushLogger.log(StringFog.decrypt("") + connectAddress + StringFog.decrypt(""));
        if (this.callback != null) {
            this.callback.onConnecting();
        }
        this.socket = new Socket();
        try {
            this.socket.connect(new InetSocketAddress(host, port), 10000);
            PushLogger.log(StringFog.decrypt("") + connectAddress + StringFog.decrypt(""));
            this.socket.getLocalAddress();
            this.socket.getLocalPort();
            PushLogger.log(StringFog.decrypt("") + this.socket.getLocalAddress() + StringFog.decrypt("") + this.socket.getLocalPort());
            if (this.state != State.CLOSED) {
                this.state = State.CONNECTED;
            }
        } catch (Exception e2) {
            if (this.state != State.CLOSED) {
                this.state = State.FAILED;
                this.errorMessage = e2.toString();
            }
        }
        this.isFinished = true;
    }

    @Override
    public final int getType() {
        return TYPE;
    }
}
