package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.aggregation.rest.GetPersonInfoCommand;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.user.rest.user.GetUserInfoRestResponse;

/** The SaaS person's own information (nickname, avatar, phones); kept as the user's information. */
public class SaasGetPersonInfo extends RestRequestBase {

    public SaasGetPersonInfo(Context context, GetPersonInfoCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/getPersonInfo");
        setResponseClazz(GetUserInfoRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        if (((GetUserInfoRestResponse) response).getResponse() != null) {
            UserInfoCache.saveUserInfo(((GetUserInfoRestResponse) response).getResponse());
        }
    }
}
