package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.GetRentalOrderByRuleIdCommand;

public class GetRentalOrderByRuleIdRequest extends RestRequestBase {

    public GetRentalOrderByRuleIdRequest(Context context, GetRentalOrderByRuleIdCommand cmd) {
        super(context, cmd);
        setApi("/rental/getRentalOrderByRuleId");
        setResponseClazz(RentalGetRentalOrderByRuleIdRestResponse.class);
    }
}
