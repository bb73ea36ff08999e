package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.GetUserEvaluationsCommand;

public class GetUserEvaluationsRequest extends RestRequestBase {

    public GetUserEvaluationsRequest(Context context, GetUserEvaluationsCommand cmd) {
        super(context, cmd);
        setApi("/rental/getUserEvaluations");
        setResponseClazz(RentalGetUserEvaluationsRestResponse.class);
    }
}
