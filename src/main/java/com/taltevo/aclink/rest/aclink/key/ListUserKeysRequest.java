package com.taltevo.aclink.rest.aclink.key;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/listUserKeys; the answer is a ListUserKeysRestResponse. */
public class ListUserKeysRequest extends RestRequestBase {

    public ListUserKeysRequest(Context context, ListUserKeysCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listUserKeys");
        setResponseClazz(ListUserKeysRestResponse.class);
    }
}
