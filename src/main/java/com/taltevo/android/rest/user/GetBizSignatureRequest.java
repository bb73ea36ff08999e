package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;

/**
 * The logged-on user's signature for a business page: the server answers the query parameters
 * ("name=value&amp;...") that the page's URL is to carry; they are kept here for the caller.
 */
public class GetBizSignatureRequest extends RestRequestBase {

    private String mQueryParameters;

    public GetBizSignatureRequest(Context context) {
        super(context);
        setApi("/user/getBizSignature");
        setResponseClazz(StringRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        mQueryParameters = ((StringRestResponse) response).getResponse();
    }

    public String getQueryParameters() {
        return mQueryParameters;
    }
}
