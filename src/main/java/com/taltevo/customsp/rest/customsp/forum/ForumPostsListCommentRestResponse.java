package com.taltevo.customsp.rest.customsp.forum;

import com.taltevo.customsp.rest.forum.vo.CommentVO;
import com.taltevo.customsp.rest.forum.vo.PageResultVO;
import com.taltevo.rest.RestResponseBase;

public class ForumPostsListCommentRestResponse extends RestResponseBase {

    private PageResultVO<CommentVO> response;

    public PageResultVO<CommentVO> getResponse() {
        return response;
    }

    public void setResponse(PageResultVO<CommentVO> response) {
        this.response = response;
    }
}
