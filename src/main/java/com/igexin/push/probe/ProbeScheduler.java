package com.igexin.push.probe;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.config.SDKUrlConfig;

import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProbeScheduler {
    private static final long KEEP_ALIVE_SECONDS = 60;
    private static final String TAG = StringFog.decrypt("");
    static ThreadPoolExecutor executor;
    ProbeListener listener;
    ProbeRecord record;
    Future<ProbeRecord> task;
    boolean running;

    private void cancelTask() {
        try {
            if (this.task != null && !this.task.isCancelled() && !this.task.isDone()) {
                this.task.cancel(true);
                this.task = null;
            }
        } catch (Exception unused) {
        }
    }

    private void setRecord(ProbeRecord probeRecord) {
        this.record = probeRecord;
    }

    private static void shutdownExecutor() {
        if (SDKUrlConfig.getXfrAddress().length == 1 && executor != null) {
            try {
                executor.shutdownNow();
                executor = null;
            } catch (Throwable unused) {
            }
        }
    }

    private ProbeRecord getRecord() {
        return this.record;
    }

    public final void probe() {
        describe();
        PushLogger.log(new StringBuilder(StringFog.decrypt("")).append(describe()).append(StringFog.decrypt("")).toString());
        cancelTask();
    }

    private void setRunning(boolean z) {
        this.running = z;
    }

    public final void setListener(ProbeListener probeListener) {
        synchronized (ProbeListener.class) {
            this.listener = probeListener;
        }
    }

    public final void stop() {
        setListener(null);
        cancelTask();
    }

    final String describe() {
        return this.record.getHost() + StringFog.decrypt("") + this.record.address;
    }

    final void start() {
        synchronized (ProbeListener.class) {
            if (this.listener != null) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(0, 12, 60, TimeUnit.SECONDS, new SynchronousQueue());
                }
                this.task = executor.submit(new ProbeCallable(this));
            }
        }
    }

    private void submit() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(0, 12, 60, TimeUnit.SECONDS, new SynchronousQueue());
        }
        this.task = executor.submit(new ProbeCallable(this));
    }

    private static ThreadPoolExecutor getExecutor() {
        return executor;
    }
}
