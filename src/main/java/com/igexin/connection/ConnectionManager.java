package com.igexin.connection;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.taltevo.android.app.StringFog;
import com.igexin.engine.core.task.TaskScheduler;
import com.igexin.util.log.PushLogger;
import com.igexin.b.a.b.Codec;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.base.common.task.network.connection.callback.ConnectionCallback;
import com.igexin.base.common.task.network.connection.callback.PacketListener;
import com.igexin.base.common.task.network.connection.callback.SocketListener;
import com.igexin.push.check.DeviceInfo;
import com.igexin.push.d.PushController;
import com.igexin.push.core.PushCore;
import com.igexin.push.dispatch.ConnectionDispatcher;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ConnectionManager {
    private static final String TAG = StringFog.decrypt("");
    private Codec config;
    private final AtomicBoolean sendPending = new AtomicBoolean(false);

    protected Lock lock = new ReentrantLock();
    protected Condition queueCondition = lock.newCondition();
    final List<ScheduledTask> delayedTasks = new ArrayList<>();
    protected ConcurrentLinkedQueue<ScheduledTask> pendingTasks = new ConcurrentLinkedQueue<>();
    boolean reconnectPending;
    Socket socket;
    final Handler handler;
    final Comparator<ScheduledTask> taskComparator = new Comparator<ScheduledTask>() {
        public final int compare(ScheduledTask p0, ScheduledTask p1) {
            if (p0 == null) {
                return 1;
            }
            if (p1 == null) {
                return -1;
            }
            if (Build.VERSION.SDK_INT >= 19) {
                return Long.compare(p0.timeout + p0.sendTime, p1.timeout + p1.sendTime);
            }
            if (p0.timeout + p0.sendTime > p1.timeout + p1.sendTime) {
                return 1;
            }
            if (p0.timeout + p0.sendTime < p1.timeout + p1.sendTime) {
                return -1;
            }
            return 0;
        }
    };
    long nextDelay;
    SocketConnector connector;
    ReadConnection readConnection;
    PacketWriter writeConnection;

    static final Object LOCK = new Object();

    static final class SingletonHolder {
        private static final ConnectionManager instance = new ConnectionManager();
    }


    private ConnectionManager() {
        this.handler = PushCore.Holder.getInstance().handler;
    }

    public static ConnectionManager getInstance() {
        return SingletonHolder.instance;
    }

    private void addDelayedTask(ScheduledTask task) {
        if (task.timeout <= 0 || task.timeoutHandler == null) {
            task.cancel();
            return;
        }
        task.sendTime = System.currentTimeMillis();
        synchronized (LOCK) {
            delayedTasks.add(task);
            Collections.sort(delayedTasks, taskComparator);

            task.payload.getClass().getSimpleName();
            nextDelay = TimeUnit.SECONDS.toMillis(delayedTasks.get(0).timeout);
            if (nextDelay > 0L) {
                if (delayedTasks.size() == 1) {
                    PushLogger.log(StringFog.decrypt("") + task.toString() + StringFog.decrypt("")
                            + task.payload.getClass().getName() + StringFog.decrypt("") + (nextDelay + TaskScheduler.DEFAULT_DELAY_MILLIS));
                    TaskExecutor.getInstance().setAlarm(task.sendTime + nextDelay + TaskScheduler.DEFAULT_DELAY_MILLIS);
                }
            }
            delayedTasks.size();
        }
    }

    private void startReader(Socket socket) throws IOException {
        this.readConnection = new ReadConnection(new StreamReader(socket.getInputStream()), this.config);
        this.readConnection.callback = new ConnectionCallback() {
            public final void onClosed() {
                handler.sendEmptyMessage(ConnectionMessage.CLOSED - 1);
            }

            public final void onError(Exception e) {
                PushLogger.log(StringFog.decrypt("") + e.toString());
                if (e.getMessage() != null && e.getMessage().equals(StringFog.decrypt(""))) {
                    ConnectionDispatcher.Holder.getInstance().onReadFailed();
                    return;
                }
                requestProcess();
            }

            public final void onStarted() {
            }
        };
        TaskExecutor.getInstance().execute(readConnection, true);
    }

    private void startWriter(Socket socket) throws IOException {
        this.writeConnection = new PacketWriter(new StreamWriter(socket.getOutputStream()), this.config);
        this.writeConnection.listener = new PacketListener() {
            public final void onClosed() {
                handler.sendEmptyMessage(ConnectionMessage.CLOSED - 1);
            }

            public final void onPacketSent(ScheduledTask task) {
                if (!DeviceInfo.isRestricted()) {
                    addDelayedTask(task);
                }
            }

            public final void onError(Exception e) {
                PushLogger.log(StringFog.decrypt("") + e.toString());
                requestProcess();
            }
        };
        TaskExecutor.getInstance().execute(writeConnection, true);
    }

    private static void init() {
        PushCore.Holder.getInstance();
        PushController.onConnectionAction(ConnectionMessage.PROCESS);
    }

    final void requestProcess() {
        // Handler message codes are the event values minus one
        if (!this.sendPending.getAndSet(true)) {
            this.handler.sendEmptyMessage(ConnectionMessage.PROCESS - 1);
        }
    }

    private void handleIdle() {
        clearTasks();

        if ((connector == null && writeConnection == null && readConnection == null) || isAllClosed()) {
            resetPending();
        } else {
            closeConnections();
        }
    }

    private void startConnector() {
        boolean socketOpen = socket != null && !socket.isClosed();
        if (socketOpen || connector != null) {
            PushLogger.log(StringFog.decrypt("") + socketOpen + StringFog.decrypt("") + connector);
            return;
        }

        PushLogger.log(StringFog.decrypt(""));
        connector = new SocketConnector(new SocketListener() {
            public final void onClosed() {
                handler.sendEmptyMessage(ConnectionMessage.CLOSED - 1);
            }

            public final void onError(Exception e) {
                PushLogger.log(StringFog.decrypt("") + e.toString());
                requestProcess();
            }

            public final void onConnected(Socket socket) {
                Message msg = Message.obtain();
                msg.obj = socket;
                msg.what = ConnectionMessage.CONNECTED - 1;
                handler.sendMessage(msg);
            }

            public final void onAborted() {
                handler.sendEmptyMessage(ConnectionMessage.CONNECT_ABORTED - 1);
            }
        });
        TaskExecutor.getInstance().execute(connector, true);
    }

    private void clearConnections() {
        if (writeConnection != null) {
            writeConnection.writer = null;
            writeConnection = null;
        }
        if (readConnection != null) {
            readConnection.inputStream = null;
            readConnection = null;
        }
        connector = null;
        socket = null;
    }

    private void markDisconnected() {
        if (isAllClosed() && !reconnectPending) {
            resetPending();
            reconnectPending = true;
        }
    }

    private boolean isSocketOpen() {
        return socket != null && !socket.isClosed();
    }

    final void enqueue(ScheduledTask task) {
        try {
            lock.lock();
            pendingTasks.offer(task);
            queueCondition.signalAll();
        } catch (Exception ignored) {
        } finally {
            try {
                lock.unlock();
            } catch (Exception ignored) {
            }
        }
    }

    public final void setConfig(Codec config) {
        this.config = config;
        if (readConnection != null) {
            readConnection.config = config;
        }
        if (writeConnection != null) {
            writeConnection.codec = config;
        }
    }

    public final void onEvent(String event) {
        if (DeviceInfo.isRestricted()) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        synchronized (LOCK) {
            PushLogger.log(StringFog.decrypt("") + event + StringFog.decrypt(""));

            boolean cancelAll = false;
            Iterator<ScheduledTask> iterator = delayedTasks.iterator();
            while (iterator.hasNext()) {
                ScheduledTask next = iterator.next();
                if (next.timeoutHandler.isExpired(currentTime, next)) {
                    next.cancel();
                    next.timeoutHandler.onTimeout();
                    cancelAll = true;
                    iterator.remove();
                    break;
                }
                long delay = next.timeoutHandler.getRemaining(currentTime, next);
                if (nextDelay < 0L || nextDelay > delay) {
                    nextDelay = delay;
                }
            }

            TaskExecutor.getInstance().cancelAlarm();
            if (cancelAll) {
                PushLogger.log(StringFog.decrypt(""));

                onDisconnected();
                return;
            }
            if (delayedTasks.size() > 0) {
                ScheduledTask top = delayedTasks.get(0);
                top.cancel();
                TaskExecutor.getInstance().removeTask(top);
                delayedTasks.remove(top);

                top.payload.getClass().getSimpleName();
                PushLogger.log(StringFog.decrypt("") + top.toString() + StringFog.decrypt("") + top.payload.getClass().getSimpleName());
            }
            int size = delayedTasks.size();
            PushLogger.log(StringFog.decrypt("") + size);
            if (size > 0 && nextDelay > 0L) {
                PushLogger.log(StringFog.decrypt("") + nextDelay);
                TaskExecutor.getInstance().setAlarm(currentTime + nextDelay + TaskScheduler.DEFAULT_DELAY_MILLIS);
            }
        }
    }

    final void attachSocket(Socket socket) {
        try {
            boolean connecting = connector.isCanceled();
            if (connecting) {
                return;
            }
            this.socket = socket;
            this.readConnection = new ReadConnection(new StreamReader(socket.getInputStream()), this.config);
            this.readConnection.callback = new ConnectionCallback() {
                public final void onClosed() {
                    handler.sendEmptyMessage(ConnectionMessage.CLOSED - 1);
                }

                public final void onError(Exception e) {
                    PushLogger.log(StringFog.decrypt("") + e.toString());
                    if (e.getMessage() != null && e.getMessage().equals(StringFog.decrypt(""))) {
                        ConnectionDispatcher.Holder.getInstance().onReadFailed();
                        return;
                    }
                    requestProcess();
                }

                public final void onStarted() {
                }
            };
            TaskExecutor.getInstance().execute(readConnection, true);
            this.writeConnection = new PacketWriter(new StreamWriter(socket.getOutputStream()), this.config);
            this.writeConnection.listener = new PacketListener() {
                public final void onClosed() {
                    handler.sendEmptyMessage(ConnectionMessage.CLOSED - 1);
                }

                public final void onPacketSent(ScheduledTask task) {
                    if (!DeviceInfo.isRestricted()) {
                        addDelayedTask(task);
                    }
                }

                public final void onError(Exception e) {
                    PushLogger.log(StringFog.decrypt("") + e.toString());
                    requestProcess();
                }
            };
            TaskExecutor.getInstance().execute(writeConnection, true);
        } catch (Exception e) {
            PushLogger.log(StringFog.decrypt("") + e.toString());
            requestProcess();
        }
    }

    public final void resetPending() {
        sendPending.set(false);
        PushCore.Holder.getInstance();
        PushController.onConnectionAction(ConnectionMessage.RESET);
    }

    public final synchronized void requestCheck() {
        handler.sendEmptyMessage(ConnectionMessage.CHECK - 1);
    }

    final synchronized void resetReconnect() {
        handler.sendEmptyMessage(ConnectionMessage.RECONNECT - 1);
        reconnectPending = false;
    }

    public final synchronized void onDisconnected() {
        PushLogger.log(StringFog.decrypt(""));
        requestProcess();
    }

    public final synchronized void onError() {
        PushLogger.log(StringFog.decrypt(""));
        requestProcess();
    }

    final void closeConnections() {
        PushLogger.log(StringFog.decrypt(""));
        if (connector != null) {
            connector.stop();
        }
        if (writeConnection != null) {
            writeConnection.stop();
        }
        if (readConnection != null) {
            readConnection.stop();
        }
        if (socket != null) {
            try {
                if (!socket.isClosed()) {
                    socket.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    final boolean isAllClosed() {
        if ((connector == null || connector.finished) && (readConnection == null || readConnection.finished) && (writeConnection == null || writeConnection.finished)) {
            clearConnections();
            return true;
        }
        return false;
    }

    final void clearTasks() {
        if (!DeviceInfo.isRestricted()) {
            TaskExecutor.getInstance().cancelAlarm();
            PushLogger.log(StringFog.decrypt(""));
            synchronized (LOCK) {
                if (!delayedTasks.isEmpty()) {
                    for (ScheduledTask task : delayedTasks) {
                        task.cancel();
                    }
                    delayedTasks.clear();
                }
            }
        }
        if (!pendingTasks.isEmpty()) {
            for (ScheduledTask task : pendingTasks) {
                task.cancel();
            }
            pendingTasks.clear();
        }
    }
}
