package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.PostMomentCommand;

public class PostMomentRequest extends RestRequestBase {

    public PostMomentRequest(Context context, PostMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/postMoment");
        setResponseClazz(EnterprisemomentPostMomentRestResponse.class);
    }
}
