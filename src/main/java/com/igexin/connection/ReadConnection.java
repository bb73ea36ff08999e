package com.igexin.connection;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.base.common.core.event.Event;
import com.igexin.util.log.PushLogger;
import com.igexin.b.a.b.Codec;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.base.common.task.network.connection.callback.ConnectionCallback;

public final class ReadConnection extends Worker {
    private static final String TAG = StringFog.decrypt("");
    public static final int READ_TYPE = -2035;
    private byte[] buffer;
    ConnectionCallback callback;
    protected Codec config;
    protected StreamReader inputStream;

    public ReadConnection(StreamReader inputStream, Codec config) {
        super(READ_TYPE, config);
        this.config = config;
        this.inputStream = inputStream;
    }

    private void setCallback(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        super.dispose();
        PushLogger.log(StringFog.decrypt(""));
        if (this.callback != null) {
            if (this.state == State.ERROR) {
                if (!TextUtils.isEmpty(this.errorMessage)) {
                    this.callback.onError(new Exception(this.errorMessage));
                }
            } else {
                this.callback.onClosed();
            }
        }
        if (this.buffer != null) {
            this.buffer = null;
        }
        this.callback = null;
    }

    @Override
    public final void doWork() {
        super.doWork();
        Thread t = Thread.currentThread();
        PushLogger.log(StringFog.decrypt("") + t + StringFog.decrypt(""));
        while (running && !t.isInterrupted() && !finished) {
            Event event = null;
            try {
                event = config.decode(null, this.inputStream);
                if (event != null) {
                    TaskExecutor.getInstance().post(event);
                    TaskExecutor.getInstance().flush();
                } else {
                    PushLogger.log(StringFog.decrypt(""));
                }
                this.state = Worker.State.NORMAL;
            } catch (Throwable e) {
                running = false;
                if (this.state != Worker.State.STOPPED) {
                    this.state = Worker.State.ERROR;
                    if (e.getMessage() != null && e.getMessage().equals(StringFog.decrypt(""))) {
                        this.errorMessage = StringFog.decrypt("");
                    } else {
                        this.errorMessage = e.toString();
                    }
                }
            }
        }
        finished = true;
        PushLogger.log(StringFog.decrypt(""));
    }

    @Override
    public final int getTypeId() {
        return READ_TYPE;
    }

    @Override
    public final void stop() {
        boolean wasRunning = this.running;
        boolean wasFinished = this.finished;
        running = false;
        this.state = Worker.State.STOPPED;
    }
}
