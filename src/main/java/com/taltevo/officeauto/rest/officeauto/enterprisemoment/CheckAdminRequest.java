package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.CheckAdminCommand;

public class CheckAdminRequest extends RestRequestBase {

    public CheckAdminRequest(Context context, CheckAdminCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/checkAdmin");
        setResponseClazz(EnterprisemomentCheckAdminRestResponse.class);
    }
}
