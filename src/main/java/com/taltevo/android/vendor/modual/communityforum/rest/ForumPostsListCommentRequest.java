package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumPostsListCommentRestResponse;
import com.taltevo.customsp.rest.forum.dto.ListCommentDTO;

/** A post's comments, newest first, one page. */
public class ForumPostsListCommentRequest extends RestRequestBase {

    public ForumPostsListCommentRequest(Context context, ListCommentDTO cmd) {
        super(context, cmd);
        setApi("/forum/posts/listComment");
        setResponseClazz(ForumPostsListCommentRestResponse.class);
    }
}
