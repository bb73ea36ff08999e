package com.igexin.push.task;

import android.os.SystemClock;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.push.check.EnvironmentChecks;
import com.igexin.push.core.ConnectionController;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.action.PushCommandHandler;
import com.igexin.push.core.db.ConfigStore;

import java.util.concurrent.TimeUnit;

public final class ConnectionCheckTask extends ScheduledTask {
    public static final int TASK_ID = Integer.MIN_VALUE + 7;
    private static final String TAG = StringFog.decrypt("");
    private static ConnectionCheckTask instance;

    /**
     * Time of the last reconnect attempt
     */
    private long startTime;

    /**
     * Elapsed realtime when the reconnect counter was last reset
     */
    public long lastElapsedRealtime;

    private ConnectionCheckTask() {
        super(1200000L, (byte) 0);
        periodic = true;
        startTime = System.currentTimeMillis();
        lastElapsedRealtime = SystemClock.elapsedRealtime();
    }

    private void setLastElapsedRealtime(long l) {
        lastElapsedRealtime = l;
    }

    public static synchronized ConnectionCheckTask getInstance() {
        if (instance == null) {
            instance = new ConnectionCheckTask();
        }
        return instance;
    }

    private void rescheduleDefault() {
        scheduleWithDelay(PushConfig.reconnectDelay);
    }

    public final void scheduleWithDelay(long delayMillis) {
        PushLogger.log(StringFog.decrypt("") + String.valueOf(delayMillis));
        schedule(delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    protected final void runTask() {
        PushCommandHandler.getInstance();
        PushCommandHandler.refreshState();
        boolean inQuietHours = EnvironmentChecks.isInQuietHours(System.currentTimeMillis());
        boolean isExpired = EnvironmentChecks.isExpired();
        PushConfig.networkAvailable = EnvironmentChecks.isNetworkConnected();
        boolean online = PushConfig.online;
        boolean sdkEnabled = PushConfig.sdkEnabled;
        boolean pushEnabled = PushConfig.pushEnabled;
        PushLogger.log(new StringBuilder(StringFog.decrypt(""))
                .append(PushConfig.networkAvailable)
                .append(StringFog.decrypt(""))
                .append(PushConfig.online)
                .append(StringFog.decrypt(""))
                .append(PushConfig.sdkEnabled)
                .append(StringFog.decrypt(""))
                .append(PushConfig.pushEnabled)
                .append(StringFog.decrypt(""))
                .append(inQuietHours)
                .append(StringFog.decrypt(""))
                .append(isExpired)
                .toString());
        if (!(PushConfig.networkAvailable && PushConfig.sdkEnabled && PushConfig.pushEnabled)
                || PushConfig.online
                || inQuietHours
                || !isExpired) {
            PushLogger.log(StringFog.decrypt(""));
            schedule(1200000L, TimeUnit.MILLISECONDS);
        } else if (!EnvironmentChecks.isAfterCutoff() && TextUtils.isEmpty(PushConfig.clientId)) {
            schedule(900000L, TimeUnit.MILLISECONDS);
            PushLogger.log(StringFog.decrypt(""));
        } else {
            PushLogger.log(StringFog.decrypt(""));
            if (System.currentTimeMillis() - startTime < 2500L) {
                PushConfig.reconnectCount++;
            }
            if (PushConfig.reconnectCount > 30
                    && Math.abs(SystemClock.elapsedRealtime() - lastElapsedRealtime) < 72000.0) {
                ConfigStore.getInstance();
                String _client_id = PushConfig.clientId;
                PushLogger.log(ConfigStore.TAG + StringFog.decrypt("") + PushConfig.clientId);
                PushConfig.sessionId = 0;
                ConfigStore.generateId();
                ConfigStore instance = ConfigStore.getInstance();
                instance.syncToDatabase();
                ConfigStore.getInstance().clearSession();
                PushConfig.reconnectCount = 0;
                getInstance().lastElapsedRealtime = SystemClock.elapsedRealtime();
            }
            startTime = System.currentTimeMillis();
            ConnectionController instance2 = ConnectionController.getInstance();
            ConnectionController.connect();
            schedule(1800000L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final int getTaskId() {
        return TASK_ID;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {

    }
}
