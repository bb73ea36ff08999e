package com.igexin.push.probe;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.check.EnvironmentChecks;
import com.igexin.push.core.PushConfig;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProbeLoop extends com.igexin.push.task.ScheduledTask {
    private static ProbeLoop instance;
    private static final String TAG = new StringBuilder(StringFog.decrypt("")).append(ProbeLoop.class.getName()).toString();
    public static final AtomicBoolean started = new AtomicBoolean(false);
    private boolean stopped;

    private ProbeLoop() {
        super(10, (byte) 0);
        this.periodic = true;
    }

    public static synchronized ProbeLoop getInstance() {
        ProbeLoop probeLoop;
        synchronized (ProbeLoop.class) {
            if (instance == null) {
                instance = new ProbeLoop();
            }
            probeLoop = instance;
        }
        return probeLoop;
    }

    private void waitFor(long j) {
        schedule(j, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void doWork() {
        schedule(ProbeConfig.INTERVAL_MS, TimeUnit.MILLISECONDS);
        if (this.stopped) {
            PushLogger.log(TAG + StringFog.decrypt(""));
            return;
        }
        String str = TAG;
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(StringFog.decrypt(""));
        sb.append(ProbeConfig.INTERVAL_MS / 1000);
        sb.append(StringFog.decrypt(""));
        PushLogger.log(sb.toString());
        PushConfig.networkAvailable = EnvironmentChecks.isNetworkConnected();
        if (PushConfig.networkAvailable) {
            ProbeManager.getInstance().reset();
            return;
        }
        String str2 = TAG;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(str2);
        sb2.append(StringFog.decrypt(""));
        sb2.append(ProbeConfig.INTERVAL_MS / 1000);
        sb2.append(StringFog.decrypt(""));
        PushLogger.log(sb2.toString());
    }

    @Override
    public final int getId() {
        return 20150607;
    }

    public final void halt() {
        this.periodic = false;
        this.stopped = true;
        cancel();
    }
}
