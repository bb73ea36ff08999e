package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.yellowPage.YellowPageListServiceAllianceProvidersRestResponse;
import com.taltevo.customsp.rest.yellowPage.ListServiceAllianceProvidersCommand;

/** Lists the providers a service request's new event can go to. */
public class ListServiceAllianceProvidersRequest extends RestRequestBase {

    public ListServiceAllianceProvidersRequest(Context context, ListServiceAllianceProvidersCommand cmd) {
        super(context, cmd);
        setApi("/yellowPage/listServiceAllianceProviders");
        setResponseClazz(YellowPageListServiceAllianceProvidersRestResponse.class);
    }
}
