package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.customsp.rest.yellowPage.ApplyExtraAllianceEventCommand;

/** Sends a new event (follow-up) of a service request. */
public class ApplyExtraAllianceEventRequest extends RestRequestBase {

    public ApplyExtraAllianceEventRequest(Context context, ApplyExtraAllianceEventCommand cmd) {
        super(context, cmd);
        setApi("/yellowPage/applyExtraAllianceEvent");
        setResponseClazz(StringRestResponse.class);
    }
}
