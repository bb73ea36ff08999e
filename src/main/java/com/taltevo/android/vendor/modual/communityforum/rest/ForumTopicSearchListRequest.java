package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumTopicSearchListRestResponse;
import com.taltevo.customsp.rest.forum.dto.SearchTopicDTO;

/** Topics whose name holds the keyword, one page. */
public class ForumTopicSearchListRequest extends RestRequestBase {

    public ForumTopicSearchListRequest(Context context, SearchTopicDTO cmd) {
        super(context, cmd);
        setApi("/forum/topic/searchList");
        setResponseClazz(ForumTopicSearchListRestResponse.class);
    }
}
