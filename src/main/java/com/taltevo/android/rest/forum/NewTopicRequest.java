package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.ui.forum.NewTopicBySceneCommand;
import com.taltevo.customsp.rest.customsp.forum.ForumNewTopicRestResponse;

/** Publishes a post of a scene, e.g. a community activity with its embedded details. */
public class NewTopicRequest extends RestRequestBase {

    public NewTopicRequest(Context context, NewTopicBySceneCommand cmd) {
        super(context, cmd);
        setApi("/forum/newTopicByScene");
        setResponseClazz(ForumNewTopicRestResponse.class);
    }
}
