package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** The company sites or access groups of an owner, for the admin's picker. */
public class ListChooseItemsRequest extends RestRequestBase {

    public ListChooseItemsRequest(Context context, ListChooseItemsCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listChooseItems");
        setResponseClazz(ListChooseItemsRestResponse.class);
    }
}
