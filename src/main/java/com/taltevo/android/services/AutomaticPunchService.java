package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.developer.ELog;

/**
 * The automatic clock-in of the one organisation that uses it (started by the launch pad when it
 * has loaded). Joining piece: the attendance API it would call is not known, so the work only
 * records that a clock-in was due.
 */
public class AutomaticPunchService extends JobIntentServiceBase {

    public static final int JOB_ID = AutomaticPunchService.class.hashCode();
    private static final String KEY_ORGANIZATION_ID = "organization_id";

    public static void startService(Context context, long organizationId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AutomaticPunchService.class);
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        enqueueWork(context, AutomaticPunchService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (!LogonHelper.isLoggedIn()) {
            return;
        }
        ELog.i("AutomaticPunchService", "clock-in due for organization " + intent.getLongExtra(KEY_ORGANIZATION_ID, 0L));
    }
}
