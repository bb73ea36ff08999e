package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.FindEvaluationByOrderIdCommand;

public class FindEvaluationByOrderIdRequest extends RestRequestBase {

    public FindEvaluationByOrderIdRequest(Context context, FindEvaluationByOrderIdCommand cmd) {
        super(context, cmd);
        setApi("/rental/findEvaluationByOrderId");
        setResponseClazz(RentalFindEvaluationByOrderIdRestResponse.class);
    }
}
