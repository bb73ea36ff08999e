package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.ListAllCommunitiesResponse;
import com.taltevo.rest.community.ListAllCommunitiesRestResponse;

/** All communities of the namespace; the answer replaces the cached list. */
public class ListAllCommunitiesRequest extends RestRequestBase {

    public ListAllCommunitiesRequest(Context context) {
        super(context);
        setApi("/community/listAllCommunities");
        setResponseClazz(ListAllCommunitiesRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        ListAllCommunitiesResponse answer = ((ListAllCommunitiesRestResponse) response).getResponse();
        if (answer != null) {
            CommunityCache.deleteOldThenInsertNew(getContext(), answer.getDtos(), CommunityCache.API_KEY_ALL_COMMUNITY);
        }
    }
}
