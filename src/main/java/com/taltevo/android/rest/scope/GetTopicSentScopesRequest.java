package com.taltevo.android.rest.scope;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.ui.forum.GetTopicSentScopeCommand;
import com.taltevo.customsp.rest.customsp.ui.forum.UiForumGetTopicSentScopesRestResponse;

/** Where the user may publish: the scope tree (groups and their communities). */
public class GetTopicSentScopesRequest extends RestRequestBase {

    public GetTopicSentScopesRequest(Context context, GetTopicSentScopeCommand cmd) {
        super(context, cmd);
        setApi("/forum/getTopicSentScopes");
        setResponseClazz(UiForumGetTopicSentScopesRestResponse.class);
    }
}
