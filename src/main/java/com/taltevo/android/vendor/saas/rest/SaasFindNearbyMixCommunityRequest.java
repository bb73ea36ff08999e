package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aggregation.rest.FindNearByMixCommunityCommand;
import com.taltevo.aggregation.rest.aggregation.PersonFindNearbyMixCommunityRestResponse;

/** The community nearest to a place, of any namespace. */
public class SaasFindNearbyMixCommunityRequest extends RestRequestBase {

    public SaasFindNearbyMixCommunityRequest(Context context, FindNearByMixCommunityCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/findNearbyMixCommunity");
        setResponseClazz(PersonFindNearbyMixCommunityRestResponse.class);
    }
}
