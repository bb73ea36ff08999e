package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumPostsAddCommentRestResponse;
import com.taltevo.customsp.rest.forum.dto.AddCommentDTO;

/** Adds a comment to a post; localId names the list item that waits for it. */
public class AddCommentRequest extends RestRequestBase {

    public final int localId;

    public AddCommentRequest(Context context, AddCommentDTO cmd, int localId) {
        super(context, cmd);
        this.localId = localId;
        setApi("/forum/posts/addComment");
        setResponseClazz(ForumPostsAddCommentRestResponse.class);
    }
}
