package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.CancelRentalBillCommand;

public class CancelRentalBillRequest extends RestRequestBase {

    public CancelRentalBillRequest(Context context, CancelRentalBillCommand cmd) {
        super(context, cmd);
        setApi("/rental/cancelRentalBill");
        setResponseClazz(RentalCancelRentalBillRestResponse.class);
    }
}
