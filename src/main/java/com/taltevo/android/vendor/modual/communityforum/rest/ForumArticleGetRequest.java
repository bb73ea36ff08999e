package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumArticleGetRestResponse;
import com.taltevo.android.vendor.modual.communityforum.bean.GetPostCommand;

/** One article by id. */
public class ForumArticleGetRequest extends RestRequestBase {

    public ForumArticleGetRequest(Context context, GetPostCommand cmd) {
        super(context, cmd);
        setApi("/forum/article/get");
        setResponseClazz(ForumArticleGetRestResponse.class);
    }
}
