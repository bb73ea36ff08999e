package com.taltevo.customsp.rest.customsp.forum;

import com.taltevo.customsp.rest.forum.vo.PageResultVO;
import com.taltevo.customsp.rest.forum.vo.TopicVO;
import com.taltevo.rest.RestResponseBase;

public class ForumTopicSearchListRestResponse extends RestResponseBase {

    private PageResultVO<TopicVO> response;

    public PageResultVO<TopicVO> getResponse() {
        return response;
    }

    public void setResponse(PageResultVO<TopicVO> response) {
        this.response = response;
    }
}
