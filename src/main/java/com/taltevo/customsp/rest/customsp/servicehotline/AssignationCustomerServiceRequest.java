package com.taltevo.customsp.rest.customsp.servicehotline;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.servicehotline.AssignationCustomerServiceCommand;

public class AssignationCustomerServiceRequest extends RestRequestBase {

    public AssignationCustomerServiceRequest(Context context, AssignationCustomerServiceCommand cmd) {
        super(context, cmd);
        setApi("/hotline/assignationCustomerService");
        setResponseClazz(HotlineAssignationCustomerServiceRestResponse.class);
    }
}
