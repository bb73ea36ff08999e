package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumVoteGetRestResponse;
import com.taltevo.android.vendor.modual.communityforum.bean.GetPostCommand;

/** One vote with its items and the user's part in it. */
public class ForumVoteGetRequest extends RestRequestBase {

    public ForumVoteGetRequest(Context context, GetPostCommand cmd) {
        super(context, cmd);
        setApi("/forum/vote/get");
        setResponseClazz(ForumVoteGetRestResponse.class);
    }
}
