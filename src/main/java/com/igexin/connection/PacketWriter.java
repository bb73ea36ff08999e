package com.igexin.connection;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.b.a.b.Codec;
import com.igexin.framework.util.io.socket.connection.listener.PacketListener;
import com.igexin.util.log.PushLogger;

public final class PacketWriter extends Worker {
    public static final int PROTOCOL_ID = -2036;

    private static final String TAG = StringFog.decrypt("");

    protected Codec codec;
    PacketListener listener;
    protected StreamWriter writer;

    public PacketWriter(StreamWriter writer, Codec codec) {
        super(PROTOCOL_ID, codec);
        this.codec = codec;
        this.writer = writer;
    }

    private void setListener(PacketListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        PushLogger.log(StringFog.decrypt(""));
        if (listener != null) {
            if (state == State.ERROR) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    listener.onError(new Exception(errorMessage));
                }
            } else {
                listener.onFinish();
            }
        }
        listener = null;
    }

    @Override
    public final void run() {
        super.run();
        Thread thread = Thread.currentThread();
        PushLogger.log(StringFog.decrypt("") + thread + StringFog.decrypt(""));
        ConnectionManager manager = ConnectionManager.getInstance();

        while (running && !thread.isInterrupted() && !finished) {
            try {
                manager.lock.lock();
                if (manager.pendingTasks.isEmpty() && running) {
                    manager.queueCondition.await();
                }

                ScheduledTask task = manager.pendingTasks.poll();
                if (task != null && running && writer != null && running) {
                    state = State.SENDING;
                    if (listener != null && running) {
                        listener.onSend(task);
                    }

                    if (task.data != null) {
                        byte[] buffer = (byte[]) codec.encode(null, task.data);
                        writer.output.write(buffer, 0, buffer.length);
                        writer.output.flush();
                    }

                    if (task.data != null) {
                        PushLogger.log(StringFog.decrypt("") + task.data.getClass().getName() + StringFog.decrypt(""));
                    }
                }
            } catch (Throwable e) {
                running = false;
                if (state != State.STOPPED) {
                    state = State.ERROR;
                    errorMessage = e.toString();
                }
            } finally {
                try {
                    manager.lock.unlock();
                } catch (Exception e) {
                }
            }
        }
        finished = true;
        PushLogger.log(StringFog.decrypt(""));
    }

    @Override
    public final int getProtocolId() {
        return PROTOCOL_ID;
    }

    @Override
    public final void stop() {
        boolean running2 = running;
        boolean finished2 = finished;
        running = false;
        state = State.STOPPED;
        ConnectionManager connectionManager = ConnectionManager.getInstance();

        try {
            if (!finished) {
                connectionManager.lock.lock();
                connectionManager.queueCondition.signalAll();
            }
        } catch (Exception e) {
        } finally {
            try {
                connectionManager.lock.unlock();
            } catch (Exception e) {
            }
        }
    }
}
