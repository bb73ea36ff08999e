package com.taltevo.customsp.rest.customsp.forum;

import com.taltevo.customsp.rest.forum.vo.VoteVO;
import com.taltevo.rest.RestResponseBase;

public class ForumVoteGetRestResponse extends RestResponseBase {

    private VoteVO response;

    public VoteVO getResponse() {
        return response;
    }

    public void setResponse(VoteVO response) {
        this.response = response;
    }
}
