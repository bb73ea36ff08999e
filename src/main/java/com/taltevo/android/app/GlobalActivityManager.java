package com.taltevo.android.app;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The activities alive in the app, in the order they were created (kept by TaltevoApp's lifecycle callbacks). */
public class GlobalActivityManager {

    private static final List<WeakReference<Activity>> sActivities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        sActivities.add(new WeakReference<>(activity));
    }

    public static synchronized void removeActivity(Activity activity) {
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            Activity a = sActivities.get(i).get();
            if (a == null || a == activity) {
                sActivities.remove(i);
            }
        }
    }

    /** The activity created last that is still alive, or null. */
    public static synchronized Activity currentActivity() {
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            Activity a = sActivities.get(i).get();
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    /** Finishes every activity: the app leaves the screen. */
    public static void exitApp(Context context) {
        List<Activity> activities = new ArrayList<>();
        synchronized (GlobalActivityManager.class) {
            for (WeakReference<Activity> ref : sActivities) {
                Activity a = ref.get();
                if (a != null) {
                    activities.add(a);
                }
            }
            sActivities.clear();
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                activities.get(i).finish();
            }
        }
    }
}
