package com.igexin.push.probe;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.base.util.task.AddressUtils;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Callable;

final class ProbeCallable implements Callable<ProbeRecord> {
    final ProbeScheduler scheduler;

    ProbeCallable(ProbeScheduler probeScheduler) {
        this.scheduler = probeScheduler;
    }

    private ProbeRecord probeHost() {
        Thread.currentThread().hashCode();
        ProbeScheduler.executor.getActiveCount();
        if (Thread.currentThread().isInterrupted()) {
            return this.scheduler.record;
        }
        Socket socket = null;
        try {
            if (Thread.currentThread().isInterrupted()) {
                Thread.currentThread().getName();
                return null;
            }
            synchronized (ProbeListener.class) {
            }
            long currentTimeMillis = System.currentTimeMillis();
            String[] parts = AddressUtils.parse(this.scheduler.record.getHost());
            socket = new Socket();
            socket.connect(new InetSocketAddress(parts[1], this.scheduler.record.port), 2500);
            long currentTimeMillis2 = System.currentTimeMillis();
            ProbeScheduler probeScheduler = this.scheduler;
            StringBuilder sb4 = new StringBuilder();
            sb4.append(StringFog.decrypt(""));
            sb4.append(socket.getInetAddress().getHostAddress());
            sb4.append(StringFog.decrypt(""));
            sb4.append(probeScheduler.record.port);
            probeScheduler.record.update(sb4.toString(), currentTimeMillis2 - currentTimeMillis, currentTimeMillis2);
            ProbeScheduler probeScheduler2 = this.scheduler;
            probeScheduler2.describe();
            StringBuilder sb5 = new StringBuilder();
            sb5.append(StringFog.decrypt(""));
            sb5.append(probeScheduler2.describe());
            sb5.append(StringFog.decrypt(""));
            sb5.append(probeScheduler2.record.getLatency());
            PushLogger.log(sb5.toString());
            synchronized (ProbeListener.class) {
                if (this.scheduler.listener != null && !Thread.currentThread().isInterrupted()) {
                    this.scheduler.listener.onResult(ProbeConfig.ProbeStatus.SUCCESS, this.scheduler.record);
                }
            }
        } catch (Exception e) {
            ProbeScheduler probeScheduler3 = this.scheduler;
            probeScheduler3.describe();
            StringBuilder sb6 = new StringBuilder();
            sb6.append(StringFog.decrypt(""));
            sb6.append(probeScheduler3.describe());
            sb6.append(StringFog.decrypt(""));
            sb6.append(e.toString());
            PushLogger.log(sb6.toString());
            synchronized (ProbeListener.class) {
                if (this.scheduler.listener != null) {
                    this.scheduler.record.reset();
                    this.scheduler.listener.onResult(ProbeConfig.ProbeStatus.FAILURE, this.scheduler.record);
                }
            }
        } finally {
            if (socket != null && !socket.isClosed()) {
                try {
                    socket.close();
                } catch (Exception unused) {
                }
            }
            Thread.currentThread().hashCode();
            ProbeScheduler.executor.getActiveCount();
        }
        return this.scheduler.record;
    }

    @Override
    public final ProbeRecord call() {
        return probeHost();
    }
}
