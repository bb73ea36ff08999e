package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aggregation.rest.ListAllCommunitiesCommand;
import com.taltevo.aggregation.rest.aggregation.PersonListAllCommunitiesRestResponse;

/** Every community of every namespace, for a SaaS visitor to choose one. */
public class SaasListAllCommunitiesRequest extends RestRequestBase {

    public SaasListAllCommunitiesRequest(Context context, ListAllCommunitiesCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/listAllCommunities");
        setResponseClazz(PersonListAllCommunitiesRestResponse.class);
    }
}
