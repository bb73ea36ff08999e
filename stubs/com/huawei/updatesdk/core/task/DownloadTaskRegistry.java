// Stand-in for Huawei update SDK's list of running downloads.
package com.huawei.updatesdk.core.task;

import com.huawei.updatesdk.download.DownloadTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadTaskRegistry {
    private static final List<DownloadTask> TASKS = new CopyOnWriteArrayList<>();

    public static List<DownloadTask> getTasks() {
        return TASKS;
    }

    public static void register(DownloadTask task) {
        if (task != null && !TASKS.contains(task)) {
            TASKS.add(task);
        }
    }
}
