package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserRegisterSettingCommand;
import com.taltevo.rest.user.GetUserRegisterSettingRestResponse;

/** The namespace's password rule; {@link #getFrom()} tells the caller which screen asked (0 sign-up, 1 password reset). */
public class GetUserRegisterSettingRequest extends RestRequestBase {

    private final int mFrom;

    public GetUserRegisterSettingRequest(Context context, GetUserRegisterSettingCommand cmd, int from) {
        super(context, cmd);
        mFrom = from;
        setApi("/user/getUserRegisterSetting");
        setResponseClazz(GetUserRegisterSettingRestResponse.class);
    }

    public int getFrom() {
        return mFrom;
    }
}
