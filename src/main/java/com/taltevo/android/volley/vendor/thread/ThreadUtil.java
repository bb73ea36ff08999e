package com.taltevo.android.volley.vendor.thread;

import android.os.AsyncTask;

/**
 * Starts background tasks on the shared thread pool, so that several run at once.
 */
public class ThreadUtil {

    @SafeVarargs
    public static <Params, Progress, Result> void executeAsyncTask(AsyncTask<Params, Progress, Result> task,
                                                                  Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
