package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.FindRentalSiteDayStatusCommand;

public class FindRentalSiteDayStatusRequest extends RestRequestBase {

    public FindRentalSiteDayStatusRequest(Context context, FindRentalSiteDayStatusCommand cmd) {
        super(context, cmd);
        setApi("/rental/findRentalSiteDayStatus");
        setResponseClazz(RentalFindRentalSiteDayStatusRestResponse.class);
    }
}
