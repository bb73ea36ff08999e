package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.ListRentalBillsCommand;

public class ListRentalBillsRequest extends RestRequestBase {

    public ListRentalBillsRequest(Context context, ListRentalBillsCommand cmd) {
        super(context, cmd);
        setApi("/rental/listRentalBills");
        setResponseClazz(RentalListRentalBillsRestResponse.class);
    }
}
