/*
 * Reports one app activity event to the server, along with details about the app and the device.
 * startService puts the activity type into the intent. onHandleWork builds a SyncActivityCommand
 * from it, sends the request, waits up to 15 seconds and ignores the reply.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.rest.user.SyncActivityRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.user.SyncActivityCommand;

import java.util.concurrent.TimeUnit;

public class SyncActivityService extends JobIntentServiceBase {

    public static final int JOB_ID = SyncActivityService.class.hashCode();
    /**
     * Intent extra key under which startService stores the activity type and onHandleWork reads
     * it.
     */
    public static String KEY_ACTIVITY_TYPE = StringFog.decrypt("OxYbJR8HLgw7NRkL");

    public static void startService(Context context, String activityType) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_SYNC_ACTIVITY);
        intent.putExtra(KEY_ACTIVITY_TYPE, activityType);
        intent.setPackage(StaticUtils.getPackageName());
        enqueueWork(context, SyncActivityService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        // A null intent, or one without extras, ends the work without sending anything.
        Bundle bundle = (null == intent) ? null : intent.getExtras();
        if (null == bundle) {
            return;
        }

        // If the extras exist but lack this key, activityType is null and the command is still
        // sent.
        String activityType = bundle.getString(KEY_ACTIVITY_TYPE);
        SyncActivityCommand cmd = new SyncActivityCommand();
        cmd.setActivityType(activityType);
        cmd.setAppVersionCode((long)StaticUtils.getVersionCode());
        cmd.setAppVersionName(StaticUtils.getZuolinVersionName());
        cmd.setChannelId((long) StaticUtils.getTrackPid());
        cmd.setImeiNumber(StaticUtils.getIMEI());
        cmd.setDeviceType(Build.MODEL);
        cmd.setOsInfo(Build.VERSION.RELEASE);
        // The market data version is always sent as 1.
        cmd.setMktDataVersion(1L);
        cmd.setInternalIp(NetStateHelper.getIpAddress(this));
        // The timestamp records when the job runs, not when it was enqueued.
        cmd.setCollectTimeMillis(System.currentTimeMillis());
        cmd.setOsType(StringFog.decrypt("GxsLPgYHPg=="));
        RequestFuture future = RequestFuture.newFuture();
        SyncActivityRequest request = new SyncActivityRequest(getBaseContext(), cmd);
        executeRequest(new GsonRequest<>(request, future, future));
        try {
            // The reply is discarded. The wait only keeps the job alive until the request finishes
            // or 15 seconds pass.
            future.get(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            stopSelf();
        }
    }
}
