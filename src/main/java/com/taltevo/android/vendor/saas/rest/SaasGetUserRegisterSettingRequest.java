package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aggregation.rest.aggregation.PersonGetUserRegisterSettingRestResponse;

/** The password rule of a SaaS sign-up or password reset; {@link #getFrom()} tells the caller which screen asked (0 sign-up, 1 password reset). */
public class SaasGetUserRegisterSettingRequest extends RestRequestBase {

    private final int mFrom;

    public SaasGetUserRegisterSettingRequest(Context context, int from) {
        super(context);
        mFrom = from;
        setApi("/aggregation/getUserRegisterSetting");
        setResponseClazz(PersonGetUserRegisterSettingRestResponse.class);
    }

    public int getFrom() {
        return mFrom;
    }
}
