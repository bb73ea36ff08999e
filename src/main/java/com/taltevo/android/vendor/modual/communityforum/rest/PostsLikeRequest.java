package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.vendor.modual.communityforum.bean.GetPostCommand;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.customsp.rest.forum.vo.PostsVO;

/** Likes a post; on success the post carries the new like count and is marked liked. */
public class PostsLikeRequest extends RestRequestBase {

    public final PostsVO mPostsVO;

    public PostsLikeRequest(Context context, PostsVO post) {
        super(context, new GetPostCommand(post.getId()));
        mPostsVO = post;
        setApi("/forum/posts/like");
        setResponseClazz(LongRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        Long count = ((LongRestResponse) response).getResponse();
        mPostsVO.setIsLike(1);
        mPostsVO.setLikeCount(count == null ? 0 : count.intValue());
    }
}
