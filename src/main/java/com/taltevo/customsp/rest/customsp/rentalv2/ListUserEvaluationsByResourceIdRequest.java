package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.ListUserEvaluationsByResourceIdCommand;

public class ListUserEvaluationsByResourceIdRequest extends RestRequestBase {

    public ListUserEvaluationsByResourceIdRequest(Context context, ListUserEvaluationsByResourceIdCommand cmd) {
        super(context, cmd);
        setApi("/rental/listUserEvaluationsByResourceId");
        setResponseClazz(RentalListUserEvaluationByResourceIdRestResponse.class);
    }
}
