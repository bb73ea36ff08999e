package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumPostsListRestResponse;
import com.taltevo.customsp.rest.forum.dto.SearchPostsDTO;

/** Lists the forum's posts, one page, with the filters and order the command gives. */
public class ForumPostsListRequest extends RestRequestBase {

    public ForumPostsListRequest(Context context, SearchPostsDTO cmd) {
        super(context, cmd);
        setApi("/forum/posts/list");
        setResponseClazz(ForumPostsListRestResponse.class);
    }
}
