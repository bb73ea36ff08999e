package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.ListTagsCommand;

public class ListTagsRequest extends RestRequestBase {

    public ListTagsRequest(Context context, ListTagsCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/listTags");
        setResponseClazz(EnterprisemomentListTagsRestResponse.class);
    }
}
