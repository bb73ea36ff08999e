package com.taltevo.android.contacts;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.taltevo.android.oa.contacts.bean.OAWaterMarkText;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Makes the watermark of the user's contact lists: asks the server for the user's contact entry
 * in the organization, keeps its text (ContactPreferences) and posts it as an OAWaterMarkText.
 */
public class GetContactWatermarkService extends Service implements RestCallback {

    private static final String KEY_ORGANIZATION_ID = "organization_id";
    private static final String KEY_USER_ID = "user_id";

    public static void startService(Context context, Long organizationId, long userId) {
        Intent intent = new Intent(context, GetContactWatermarkService.class);
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId == null ? 0L : organizationId);
        intent.putExtra(KEY_USER_ID, userId);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        GetContactInfoByUserIdCommand cmd = new GetContactInfoByUserIdCommand();
        cmd.setOrganizationId(intent.getLongExtra(KEY_ORGANIZATION_ID, 0L));
        cmd.setUserId(intent.getLongExtra(KEY_USER_ID, 0L));
        RestConfigs.executeCommand(this, cmd, this, startId, this);
        return START_NOT_STICKY;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        String text = ContactHelper.parseWaterMarkText(((UserGetContactInfoByUserIdRestResponse) response).getResponse());
        ContactPreferences.saveWatermark(text);
        EventBus.getDefault().post(new OAWaterMarkText(text));
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            stopSelf(request.getId());
        }
    }
}
