package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.message.rest.message.notification.UserUpdateUserNotificationSettingRestResponse;
import com.taltevo.message.rest.notification.UpdateUserNotificationSettingCommand;

/** Changes the user's notification setting for a user, group or category; the answer is the setting as stored. */
public class UpdateUserNotificationSettingRequest extends RestRequestBase {

    public UpdateUserNotificationSettingRequest(Context context, UpdateUserNotificationSettingCommand cmd) {
        super(context, cmd);
        setApi("/user/updateUserNotificationSetting");
        setResponseClazz(UserUpdateUserNotificationSettingRestResponse.class);
    }
}
