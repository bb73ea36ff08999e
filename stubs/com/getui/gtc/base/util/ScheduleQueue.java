// Stand-in for Getui GTC's background queue: runs the scheduled jobs one after another on one thread.
package com.getui.gtc.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScheduleQueue {
    private static final ScheduleQueue INSTANCE = new ScheduleQueue();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gtc-schedule");
        t.setDaemon(true);
        return t;
    });

    public static ScheduleQueue getInstance() {
        return INSTANCE;
    }

    public void addSchedule(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
