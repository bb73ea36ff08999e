package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.oa.punch.rest.PunchClockRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.officeauto.rest.techpark.punch.PunchClockCommand;
import com.taltevo.officeauto.rest.techpark.punch.PunchClockRestResponse;

import java.util.concurrent.TimeUnit;

/**
 * The automatic clock-in of the one organisation that uses it (started by the launch pad when it
 * has loaded): the logged-on user is clocked at that organisation; the server takes the day's
 * first punch as his arrival and a later one as his leaving.
 */
public class AutomaticPunchService extends JobIntentServiceBase {

    public static final int JOB_ID = AutomaticPunchService.class.hashCode();
    static final String KEY_ORGANIZATION_ID = "organization_id";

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
        PunchClockCommand cmd = new PunchClockCommand();
        cmd.setEnterpriseId(intent.getLongExtra(KEY_ORGANIZATION_ID, 0L));
        RequestFuture future = RequestFuture.newFuture();
        executeRequest(new GsonRequest(new PunchClockRequest(getBaseContext(), cmd), future, future));
        try {
            PunchClockRestResponse response = (PunchClockRestResponse) future.get(15, TimeUnit.SECONDS);
            ELog.i("AutomaticPunchService", "punched: " + (response == null ? null : response.getResponse()));
        } catch (Exception e) {
            ELog.w("AutomaticPunchService", "no punch: " + e);
        }
    }
}
