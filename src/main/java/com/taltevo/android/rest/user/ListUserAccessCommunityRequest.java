package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListUserAccessCommunityRestResponse;

/** The communities the user may enter. */
public class ListUserAccessCommunityRequest extends RestRequestBase {

    public ListUserAccessCommunityRequest(Context context) {
        super(context);
        setApi("/user/listUserAccessCommunity");
        setResponseClazz(ListUserAccessCommunityRestResponse.class);
    }
}
