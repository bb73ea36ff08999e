package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.vendor.modual.communityforum.bean.DeleteCommentCommand;

/** Deletes one of the user's comments. */
public class ForumPostsDeleteCommentRequest extends RestRequestBase {

    public ForumPostsDeleteCommentRequest(Context context, DeleteCommentCommand cmd) {
        super(context, cmd);
        setApi("/forum/posts/deleteComment");
    }
}
