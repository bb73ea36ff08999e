package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.vendor.modual.communityforum.bean.TopicFollowCommand;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Follows a topic or stops following it. */
public class ForumTopicFollowRequest extends RestRequestBase {

    public ForumTopicFollowRequest(Context context, TopicFollowCommand cmd) {
        super(context, cmd);
        setApi("/forum/topic/follow");
    }
}
