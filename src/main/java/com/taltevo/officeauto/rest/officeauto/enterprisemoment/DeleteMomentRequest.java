package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.GetMomentCommand;

public class DeleteMomentRequest extends RestRequestBase {

    public DeleteMomentRequest(Context context, GetMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/deleteMoment");
    }
}
