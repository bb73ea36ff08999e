package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumTopicHotListRestResponse;
import com.taltevo.android.vendor.modual.communityforum.bean.TopicListCommand;

/** The forum's hot topics. */
public class ForumTopicHotListRequest extends RestRequestBase {

    public ForumTopicHotListRequest(Context context, TopicListCommand cmd) {
        super(context, cmd);
        setApi("/forum/topic/hotList");
        setResponseClazz(ForumTopicHotListRestResponse.class);
    }
}
