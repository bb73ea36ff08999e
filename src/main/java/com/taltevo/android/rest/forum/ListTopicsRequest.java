package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumListTopicsRestResponse;
import com.taltevo.customsp.rest.forum.ListTopicCommand;

/** The user's own topics (posts) of a forum, a page from the anchor on; needTemporary 2 asks for the drafts. */
public class ListTopicsRequest extends RestRequestBase {

    public ListTopicsRequest(Context context, ListTopicCommand cmd) {
        super(context, cmd);
        setApi("/forum/listTopics");
        setResponseClazz(ForumListTopicsRestResponse.class);
    }
}
