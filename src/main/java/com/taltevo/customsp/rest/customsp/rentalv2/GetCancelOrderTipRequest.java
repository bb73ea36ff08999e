package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.GetCancelOrderTipCommand;

public class GetCancelOrderTipRequest extends RestRequestBase {

    public GetCancelOrderTipRequest(Context context, GetCancelOrderTipCommand cmd) {
        super(context, cmd);
        setApi("/rental/getCancelOrderTip");
        setResponseClazz(RentalGetCancelOrderTipRestResponse.class);
    }
}
