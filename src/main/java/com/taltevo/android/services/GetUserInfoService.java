package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.user.rest.user.GetUserInfoRestResponse;

import java.util.concurrent.TimeUnit;

/** Refreshes the logged-on user's info in the background and keeps a good answer. */
public class GetUserInfoService extends JobIntentServiceBase {

    public static final int JOB_ID = GetUserInfoService.class.hashCode();

    public static void startService(Context context) {
        if (context == null) {
            return;
        }
        enqueueWork(context, GetUserInfoService.class, JOB_ID, new Intent(context, GetUserInfoService.class));
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (!LogonHelper.isLoggedIn()) {
            return;
        }
        RequestFuture future = RequestFuture.newFuture();
        executeRequest(new GsonRequest(new GetUserInfoRequest(getBaseContext()), future, future));
        try {
            // waits for the answer: once the work returns, the service ends and cancels its requests
            GetUserInfoRestResponse response = (GetUserInfoRestResponse) future.get(15, TimeUnit.SECONDS);
            if (null != response && Integer.valueOf(200).equals(response.getErrorCode())) {
                UserInfoCache.saveUserInfo(response.getResponse());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
