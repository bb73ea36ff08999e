package com.taltevo.customsp.rest.customsp.forum;

import com.taltevo.customsp.rest.forum.vo.CommentVO;
import com.taltevo.rest.RestResponseBase;

public class ForumPostsAddCommentRestResponse extends RestResponseBase {

    private CommentVO response;

    public CommentVO getResponse() {
        return response;
    }

    public void setResponse(CommentVO response) {
        this.response = response;
    }
}
