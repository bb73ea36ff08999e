package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.GetMomentCommand;

public class GetMomentRequest extends RestRequestBase {

    public GetMomentRequest(Context context, GetMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/getMoment");
        setResponseClazz(EnterprisemomentGetMomentRestResponse.class);
    }
}
