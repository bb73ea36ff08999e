// Stand-in for Huawei HMS framework's analytics reporter: reporting is off (no analytics server); events are logged.
package com.huawei.hms.framework.common.hianalytics;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HianalyticsHelper {
    private static final HianalyticsHelper INSTANCE = new HianalyticsHelper();
    private final ExecutorService mReportExecutor = Executors.newSingleThreadExecutor();

    public static HianalyticsHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnableReportNoSeed(Context context) {
        return false;
    }

    public ExecutorService getReportExecutor() {
        return mReportExecutor;
    }

    public void onEvent(LinkedHashMap<String, String> data, String eventId) {
        Log.d("HianalyticsHelper", eventId + " " + data);
    }
}
