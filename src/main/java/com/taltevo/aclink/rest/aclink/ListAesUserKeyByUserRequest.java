package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class ListAesUserKeyByUserRequest extends RestRequestBase {

    public ListAesUserKeyByUserRequest(Context context, ListAesUserKeyByUserCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listAesUserKeyByUser");
        setResponseClazz(ListAesUserKeyRestResponse.class);
    }
}
