package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.user.rest.user.GetUserInfoRestResponse;

/** Fetches the logged-on user; the answer is kept in the UserInfoCache. */
public class GetUserInfoRequest extends RestRequestBase {

    public GetUserInfoRequest(Context context) {
        super(context);
        setApi("/user/getUserInfo");
        setResponseClazz(GetUserInfoRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        UserInfoCache.saveUserInfo(((GetUserInfoRestResponse) response).getResponse());
    }
}
