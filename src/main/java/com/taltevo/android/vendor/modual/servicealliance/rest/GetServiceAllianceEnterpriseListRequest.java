package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.yellowPage.YellowPageListServiceAllianceEnterpriseRestResponse;
import com.taltevo.customsp.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;

/** Lists one page of a service-alliance category's enterprises. */
public class GetServiceAllianceEnterpriseListRequest extends RestRequestBase {

    public GetServiceAllianceEnterpriseListRequest(Context context, GetServiceAllianceEnterpriseListCommand cmd) {
        super(context, cmd);
        setApi("/yellowPage/getServiceAllianceEnterpriseList");
        setResponseClazz(YellowPageListServiceAllianceEnterpriseRestResponse.class);
    }
}
