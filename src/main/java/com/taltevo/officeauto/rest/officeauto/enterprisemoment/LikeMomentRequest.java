package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.LikeMomentCommand;

public class LikeMomentRequest extends RestRequestBase {

    public LikeMomentRequest(Context context, LikeMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/likeMoment");
    }
}
