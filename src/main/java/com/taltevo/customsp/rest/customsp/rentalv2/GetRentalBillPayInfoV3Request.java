package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.GetRentalBillPayInfoCommand;

public class GetRentalBillPayInfoV3Request extends RestRequestBase {

    public GetRentalBillPayInfoV3Request(Context context, GetRentalBillPayInfoCommand cmd) {
        super(context, cmd);
        setApi("/rental/getRentalBillPayInfoV3");
        setResponseClazz(RentalGetRentalBillPayInfoV3RestResponse.class);
    }
}
