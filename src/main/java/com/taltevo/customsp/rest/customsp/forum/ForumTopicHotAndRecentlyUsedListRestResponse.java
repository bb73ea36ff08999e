package com.taltevo.customsp.rest.customsp.forum;

import com.taltevo.customsp.rest.forum.vo.HotAndRecentlyUsedTopicResult;
import com.taltevo.rest.RestResponseBase;

public class ForumTopicHotAndRecentlyUsedListRestResponse extends RestResponseBase {

    private HotAndRecentlyUsedTopicResult response;

    public HotAndRecentlyUsedTopicResult getResponse() {
        return response;
    }

    public void setResponse(HotAndRecentlyUsedTopicResult response) {
        this.response = response;
    }
}
