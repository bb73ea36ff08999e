package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.FindRentalSiteByIdCommand;

public class FindRentalSiteByIdRequest extends RestRequestBase {

    public FindRentalSiteByIdRequest(Context context, FindRentalSiteByIdCommand cmd) {
        super(context, cmd);
        setApi("/rental/findRentalSiteById");
        setResponseClazz(RentalFindRentalSiteByIdRestResponse.class);
    }
}
