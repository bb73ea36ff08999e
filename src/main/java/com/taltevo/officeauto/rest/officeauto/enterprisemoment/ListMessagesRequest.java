package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.ListMessagesCommand;

public class ListMessagesRequest extends RestRequestBase {

    public ListMessagesRequest(Context context, ListMessagesCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/listMessages");
        setResponseClazz(EnterprisemomentListMessagesRestResponse.class);
    }
}
