package com.taltevo.android.imageloader;

import android.content.Context;
import android.view.View;

/**
 * Global loading-status views: one {@link Adapter}, set at start, makes the view for each
 * status (1 loading, 2 loaded, 3 failed, 4 empty).
 */
public class ZLoading {

    private static Adapter sDefaultAdapter;
    private static boolean sDebug;

    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    public static void initDefault(Adapter adapter) {
        sDefaultAdapter = adapter;
    }

    public static void debug(boolean debug) {
        sDebug = debug;
    }

    /** What an adapter gets to build a status view with. */
    public static class Holder {
        private final Context context;
        private final Runnable retryTask;
        private final Object data;

        public Holder(Context context, Runnable retryTask, Object data) {
            this.context = context;
            this.retryTask = retryTask;
            this.data = data;
        }

        public Context getContext() {
            return context;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }

        public Object getData() {
            return data;
        }
    }
}
