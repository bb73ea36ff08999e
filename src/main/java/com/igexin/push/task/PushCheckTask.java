package com.igexin.push.task;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.core.HeartbeatManager;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.action.PushCommandHandler;

import java.util.concurrent.TimeUnit;

public final class PushCheckTask extends ScheduledTask {
    public static final int TASK_ID = Integer.MIN_VALUE + 6;
    private static final String TAG = StringFog.decrypt("");
    private static PushCheckTask instance;

    public PushCheckTask() {
        super(HeartbeatManager.getInstance().getHeartbeatInterval(), (byte) 0);
        periodic = true;
    }

    public static PushCheckTask getInstance() {
        if (instance == null) {
            instance = new PushCheckTask();
        }
        return instance;
    }

    @Override
    protected final void runTask() {
        PushCommandHandler.getInstance();
        PushCommandHandler.refreshState();
        PushConfig.lastHeartbeatTime = System.currentTimeMillis();
        if (PushConfig.online) {
            long _current = System.currentTimeMillis();
            PushLogger.log(StringFog.decrypt(""));
            PushCommandHandler.getInstance();
            PushCommandHandler.sendHeartbeat();
        } else {
            PushLogger.log(StringFog.decrypt(""));
            scheduleNext();
        }
    }

    @Override
    public final int getTaskId() {
        return TASK_ID;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!cancelled) {
            scheduleNext();
        }
    }

    @Override
    public final void onStop() {

    }

    public final void scheduleNext() {
        long _interval = HeartbeatManager.getInstance().getHeartbeatInterval();
        schedule(_interval, TimeUnit.MILLISECONDS);
    }
}
