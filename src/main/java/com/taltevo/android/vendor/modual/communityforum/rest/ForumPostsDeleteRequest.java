package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.vendor.modual.communityforum.bean.GetPostCommand;

/** Deletes one of the user's posts. */
public class ForumPostsDeleteRequest extends RestRequestBase {

    public ForumPostsDeleteRequest(Context context, GetPostCommand cmd) {
        super(context, cmd);
        setApi("/forum/posts/delete");
    }
}
