package com.taltevo.customsp.rest.customsp.forum;

import com.taltevo.customsp.rest.forum.vo.PageResultVO;
import com.taltevo.customsp.rest.forum.vo.PostsVO;
import com.taltevo.rest.RestResponseBase;

public class ForumPostsListRestResponse extends RestResponseBase {

    private PageResultVO<PostsVO> response;

    public PageResultVO<PostsVO> getResponse() {
        return response;
    }

    public void setResponse(PageResultVO<PostsVO> response) {
        this.response = response;
    }
}
