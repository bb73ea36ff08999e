package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** The building floors of a community whose building, floor or company matches the keyword. */
public class ListSpacesRequest extends RestRequestBase {

    public ListSpacesRequest(Context context, ListSpacesCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listSpaces");
        setResponseClazz(ListSpacesRestResponse.class);
    }
}
