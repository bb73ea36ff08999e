package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListCommunitiesByOrgIdCommand;
import com.taltevo.rest.community.ListCommunitiesByOrgIdRestResponse;

/** The communities an organization manages, filtered by a keyword when one is given. */
public class ListCommunitiesByOrgIdRequest extends RestRequestBase {

    public ListCommunitiesByOrgIdRequest(Context context, ListCommunitiesByOrgIdCommand cmd) {
        super(context, cmd);
        setApi("/community/listCommunitiesByOrgId");
        setResponseClazz(ListCommunitiesByOrgIdRestResponse.class);
    }
}
