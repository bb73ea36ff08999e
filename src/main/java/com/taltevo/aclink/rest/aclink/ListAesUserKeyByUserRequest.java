package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/listAesUserKeyByUser; the answer is a ListUserAuthRestResponse. */
public class ListAesUserKeyByUserRequest extends RestRequestBase {

    public ListAesUserKeyByUserRequest(Context context, ListAesUserKeyByUserCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listAesUserKeyByUser");
        setResponseClazz(ListUserAuthRestResponse.class);
    }
}
