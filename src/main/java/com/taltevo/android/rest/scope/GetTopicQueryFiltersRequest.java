package com.taltevo.android.rest.scope;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.ui.forum.UiForumGetTopicQueryFiltersRestResponse;
import com.taltevo.customsp.rest.ui.forum.GetTopicQueryFilterCommand;

/** The filters of the forum's topic lists in the user's scene; each names the forum it lists. */
public class GetTopicQueryFiltersRequest extends RestRequestBase {

    public GetTopicQueryFiltersRequest(Context context, GetTopicQueryFilterCommand cmd) {
        super(context, cmd);
        setApi("/forum/getTopicQueryFilters");
        setResponseClazz(UiForumGetTopicQueryFiltersRestResponse.class);
    }
}
