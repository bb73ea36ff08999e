package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.rest.user.GetUserInfoRequest;

/** Refreshes the logged-on user's info in the background (the request keeps the answer). */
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
        executeRequest(new GetUserInfoRequest(getBaseContext()).call());
    }
}
