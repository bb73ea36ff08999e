package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.AddRentalBillCommand;

public class AddRentalBillRequest extends RestRequestBase {

    public AddRentalBillRequest(Context context, AddRentalBillCommand cmd) {
        super(context, cmd);
        setApi("/rental/addRentalBill");
        setResponseClazz(RentalAddRentalBillRestResponse.class);
    }
}
