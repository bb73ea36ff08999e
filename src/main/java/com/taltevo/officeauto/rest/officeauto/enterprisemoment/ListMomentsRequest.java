package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.ListMomentsCommand;

public class ListMomentsRequest extends RestRequestBase {

    public ListMomentsRequest(Context context, ListMomentsCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/listMoments");
        setResponseClazz(EnterprisemomentListMomentsRestResponse.class);
    }
}
