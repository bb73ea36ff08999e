package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetAggregationUserVisitCommand;
import com.taltevo.rest.user.GetAggregationUserVisitRestResponse;

/** The communities a SaaS person visited last, newest first. */
public class SaasGetAggregationUserVisitRequest extends RestRequestBase {

    public SaasGetAggregationUserVisitRequest(Context context, GetAggregationUserVisitCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/getAggregationUserVisit");
        setResponseClazz(GetAggregationUserVisitRestResponse.class);
    }
}
