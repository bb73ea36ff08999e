package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumTopicHotAndRecentlyUsedListRestResponse;
import com.taltevo.android.vendor.modual.communityforum.bean.TopicListCommand;

/** The hot topics and the topics the user posted in lately. */
public class ForumTopicHotAndRecentlyUsedListRequest extends RestRequestBase {

    public ForumTopicHotAndRecentlyUsedListRequest(Context context, TopicListCommand cmd) {
        super(context, cmd);
        setApi("/forum/topic/hotAndRecentlyUsedList");
        setResponseClazz(ForumTopicHotAndRecentlyUsedListRestResponse.class);
    }
}
