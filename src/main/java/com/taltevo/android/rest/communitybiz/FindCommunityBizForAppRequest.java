package com.taltevo.android.rest.communitybiz;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppCommand;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppRestResponse;

/** The business (shop) a community shows on its launch pad. */
public class FindCommunityBizForAppRequest extends RestRequestBase {

    public FindCommunityBizForAppRequest(Context context, FindCommunityBizForAppCommand cmd) {
        super(context, cmd);
        setApi("/communitybiz/findCommunityBizForApp");
        setResponseClazz(FindCommunityBizForAppRestResponse.class);
    }
}
