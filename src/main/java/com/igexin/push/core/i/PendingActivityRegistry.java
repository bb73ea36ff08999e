package com.igexin.push.core.i;

import android.content.Intent;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.e_2;
import com.igexin.sdk.PushActivity;

import java.util.HashMap;
import java.util.Map;

public final class PendingActivityRegistry {
    private static PendingActivityRegistry instance;

    private PendingActivityRegistry() {}

    private Map<Long, PendingActivity> tasks = new HashMap<>();

    public static PendingActivityRegistry getInstance() {
        if (instance == null) {
            instance = new PendingActivityRegistry();
        }

        return instance;
    }

    private void addAndStart(PendingActivity task) {
        if (task != null) {
            if (task != null) {
                tasks.put(task.getId(), task);
            }

            Intent intent = new Intent(e_2.i, PushActivity.class);
            intent.putExtra(StringFog.decrypt(""), task.getId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            e_2.i.startActivity(intent);
        }
    }

    private void removeIfPresent(PendingActivity task) {
        if (task != null) {
            remove(task);
        }
    }

    private void add(PendingActivity task) {
        if (task != null) {
            tasks.put(task.getId(), task);
        }
    }

    public final PendingActivity get(Long taskId) {
        return tasks.get(taskId);
    }

    public final void remove(PendingActivity task) {
        if (task != null) {
            tasks.remove(task.getId());
        }
    }
}
