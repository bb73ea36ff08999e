package com.igexin.push.task;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.push.check.EnvironmentChecks;
import com.igexin.push.config.SdkConfig;
import com.igexin.push.core.PushConfig;
import com.igexin.push.dispatch.BackoffInterval;
import com.igexin.push.dispatch.ReconnectScheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StatisticsTask extends ScheduledTask {
    public static final int BUILD_DATE = 20160629;
    public static final long WEEK_MILLIS = 604800000L;
    private static final String TAG = StringFog.decrypt("");

    private long interval;
    private AtomicBoolean listening;

    public StatisticsTask() {
        super(604800000L, (byte) 0);
        interval = SdkConfig.checkInterval;
        listening = new AtomicBoolean(false);
        periodic = true;
    }

    private void scheduleAfter(long delayMillis) {
        schedule(delayMillis, TimeUnit.MILLISECONDS);
    }

    public static StatisticsTask getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    protected final void runTask() {
        schedule(interval, TimeUnit.MILLISECONDS);
        boolean inQuietHours = EnvironmentChecks.isInQuietHours(System.currentTimeMillis());
        if (!PushConfig.online
                && PushConfig.networkAvailable
                && PushConfig.sdkEnabled
                && PushConfig.pushEnabled
                && !inQuietHours
                && EnvironmentChecks.isExpired()
                ) {
            PushLogger.log(StringFog.decrypt(""));
            ReconnectScheduler instance = ReconnectScheduler.InstanceHolder.getInstance();
            if (instance.enabled
                    && instance.backoff != null
                    && !(instance.backoff instanceof BackoffInterval)) {
                instance.backoff = new BackoffInterval();
            }
            PushConfig.reconnectDelay = 100L; // 重置连接的失败间隔时间
            ConnectionCheckTask.getInstance().scheduleWithDelay(PushConfig.reconnectDelay);
        }
    }

    @Override
    public final int getTaskId() {
        return BUILD_DATE;
    }

    public final void start() {
        if (!listening.get()) {
            TaskExecutor.getInstance().submit(this, false, true);
            listening.set(true);
        }
        scheduleAfter(interval);
    }

    public final void scheduleNextWeek() {
        schedule(604800000L, TimeUnit.MILLISECONDS);
    }

    public static final class InstanceHolder {
        private static final StatisticsTask INSTANCE = new StatisticsTask();

        private InstanceHolder() {
        }

        public static StatisticsTask getInstance() {
            return INSTANCE;
        }
    }
}
