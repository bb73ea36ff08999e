package com.igexin.util.log.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.core.PushHelper;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;

public final class LogServiceClient extends Handler implements ServiceConnection {
    private static final String TAG = StringFog.decrypt("");

    public static final String INTENT_TYPE = StringFog.decrypt("");
    private Messenger replyMessenger;
    private Messenger serviceMessenger;

    public LogBuffer logBuffer = new UserLogBuffer();

    // Singleton
    private LogServiceClient() {
        super(Looper.getMainLooper());
    }

    public static LogServiceClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Impl
    private void start(Context context, IUserLoggerInterface iUserLoggerInterface) {
        if (iUserLoggerInterface == null) {
            Log.i(TAG, StringFog.decrypt(""));
            return;
        }

        Context waitContext = context.getApplicationContext();
        bindService(waitContext);
        logBuffer.setUserLogger(iUserLoggerInterface);
        logBuffer.flush();
        write(StringFog.decrypt("") + PushManager.getInstance().getVersion(waitContext));
    }

    public final void bindService(Context context) {
        PushLogger.log(StringFog.decrypt(""));
        try {
            Intent intent = new Intent(context, PushHelper.PushCounter.getInstance().getServiceClass(context));
            intent.setType(INTENT_TYPE);
            context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, StringFog.decrypt("") + e.toString());
        }
    }

    public final void write(String s) {
        LogBuffer buffer = logBuffer;
        if (buffer != null) {
            buffer.write(s);
        }
    }

    // Handler callbacks
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case LogServiceHandler.MSG_LOG:
                String text = message.getData().getString(LogServiceHandler.BUNDLE_KEY);
                if (!TextUtils.isEmpty(text)) {
                    if (text.contains("\n")) {
                        String[] textArray = text.split("\n");
                        String[] temp = textArray;
                        int size = textArray.length;

                        for (int i = 0; i < size; ++i) {
                            String s = temp[i];
                            LogServiceClient.this.logBuffer.write(s);
                        }
                    } else {
                        logBuffer.write(text);
                    }
                }
                break;
        }
    }

    // ServiceConnection callbacks
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        PushLogger.log(StringFog.decrypt(""));

        try {
            serviceMessenger = new Messenger(service);
            if (replyMessenger == null) {
                replyMessenger = new Messenger(this);
            }

            Message message = Message.obtain();
            message.replyTo = replyMessenger;
            message.what = LogServiceHandler.MSG_REGISTER;
            serviceMessenger.send(message);
        } catch (Exception e) {
            write(StringFog.decrypt("") + e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        serviceMessenger = null;
    }

    private static final class InstanceHolder {
        private static final LogServiceClient INSTANCE = new LogServiceClient();
    }
}
