package com.taltevo.android.statistics;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.taltevo.android.services.JobIntentServiceBase;
import com.tencent.mmkv.MMKV;

/** Keeps the app's usage figures: action 0 counts an app start and records its time. */
public class StatisticsIntentService extends JobIntentServiceBase {

    public static final int JOB_ID = StatisticsIntentService.class.hashCode();
    public static final int ACTION_APP_START = 0;

    private static final String KEY_ACTION = "statistics_action";
    private static final String KEY_START_COUNT = "app_start_count";
    private static final String KEY_LAST_START_TIME = "app_last_start_time";

    public static void startService(Context context, int action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, StatisticsIntentService.class);
        intent.putExtra(KEY_ACTION, action);
        enqueueWork(context, StatisticsIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent.getIntExtra(KEY_ACTION, -1) == ACTION_APP_START) {
            MMKV mmkv = MMKV.mmkvWithID("statistics");
            mmkv.encode(KEY_START_COUNT, mmkv.decodeInt(KEY_START_COUNT, 0) + 1);
            mmkv.encode(KEY_LAST_START_TIME, System.currentTimeMillis());
        }
    }
}
