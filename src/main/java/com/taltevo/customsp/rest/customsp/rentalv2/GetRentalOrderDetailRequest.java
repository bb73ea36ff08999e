package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.GetRentalOrderDetailCommand;

public class GetRentalOrderDetailRequest extends RestRequestBase {

    public GetRentalOrderDetailRequest(Context context, GetRentalOrderDetailCommand cmd) {
        super(context, cmd);
        setApi("/rental/getRentalOrderDetail");
        setResponseClazz(RentalGetRentalOrderDetailRestResponse.class);
    }
}
