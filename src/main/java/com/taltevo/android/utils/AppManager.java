package com.taltevo.android.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of activities that belong to one flow (e.g. a booking), so that the flow can close
 * them all at once when it ends.
 */
public class AppManager {

    private static final List<Activity> sActivities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized void addActivity(Activity activity) {
        if (activity != null && !sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    /** Finishes every activity added (and not yet gone) and empties the stack. */
    public static synchronized void finishAllActivity() {
        for (Activity activity : sActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }

    /** Whether an activity of the class is in one of the app's tasks. */
    public static boolean isActivityLaunched(Context context, Class<? extends Activity> clazz) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if ((info.baseActivity != null && clazz.getName().equals(info.baseActivity.getClassName()))
                    || (info.topActivity != null && clazz.getName().equals(info.topActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }
}
