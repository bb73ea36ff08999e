package com.taltevo.android.forum;

import com.taltevo.customsp.rest.forum.vo.PostsVO;

/** A post of the forum as a list hands it to whoever hears its click. */
public class Post {
    private final PostsVO mPostsVO;

    public Post(PostsVO postsVO) {
        mPostsVO = postsVO;
    }

    public PostsVO getPostsVO() {
        return mPostsVO;
    }
}
