package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListTreasureRestResponse;

/** The user's business entry page (its URL and realm), which the browser page opens when it is given no URL. */
public class ListTreasureRequest extends RestRequestBase {

    public ListTreasureRequest(Context context) {
        super(context);
        setApi("/user/listTreasure");
        setResponseClazz(ListTreasureRestResponse.class);
    }
}
