package com.igexin.util.log.remote;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.taltevo.android.app.StringFog;
import com.igexin.push.check.EnvironmentChecks;
import com.igexin.push.core.PushHelper;

public class LogServiceHandler extends Handler {
    // Id
    public static final int MSG_REGISTER = 1;
    public static final int MSG_LOG = 2;

    // Bundle keys
    public static final String BUNDLE_KEY = StringFog.decrypt("");
    private static final String TAG = LogServiceHandler.class.getSimpleName();

    // Client messenger
    private Messenger replyMessenger;

    // Internal messenger
    public final Messenger messenger = new Messenger(this);

    private final StringBuffer buffer = new StringBuffer();

    // Singleton
    private LogServiceHandler() {
        super(Looper.getMainLooper());
    }

    public static LogServiceHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Methods

    private void onRegister(Message message) {
        // Save the client's reply messenger
        replyMessenger = message.replyTo;

        // Flush buffer
        final boolean hasBuffered = this.hasBuffered();
        if (hasBuffered) {
            sendToService(this.buffer.toString());
            this.buffer.setLength(0);
        }
    }

    private void sendToService(String s) {
        try {
            Message message = Message.obtain();
            message.what = MSG_LOG;
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY, s);
            message.setData(bundle);
            replyMessenger.send(message);
        } catch (Exception e) {
            Log.e(TAG, StringFog.decrypt("") + e);
        }
    }

    private boolean hasBuffered() {
        return buffer.length() > 0;
    }

    private IBinder getBinder() {
        return messenger.getBinder();
    }

    public final void log(String text) {
        if (!EnvironmentChecks.isDebuggable(PushHelper.appContext)) {
            return;
        }
        final String userLogMsg = StringFog.decrypt("");
        // 客户端连接
        if (replyMessenger != null) {
            sendToService(text);
        } else {
            if (buffer.length() + text.length() < 5 * 1024) {
                buffer.append(text).append("\n");
            } else if (buffer.length() <= 5 * 1024 && buffer.length() + userLogMsg.length() > 5 * 1024) {
                buffer.append(userLogMsg).append("\n");
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_REGISTER:
                this.onRegister(message);
                break;

            default:
                super.handleMessage(message);
        }
    }

    private static final class InstanceHolder {
        private static final LogServiceHandler INSTANCE = new LogServiceHandler();
    }
}
