package com.taltevo.android.message.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserBlackListRestResponse;

/** The users the user has blacklisted. */
public class GetUserBlackListRequest extends RestRequestBase {

    public GetUserBlackListRequest(Context context) {
        super(context);
        setApi("/user/getUserBlackList");
        setResponseClazz(GetUserBlackListRestResponse.class);
    }
}
