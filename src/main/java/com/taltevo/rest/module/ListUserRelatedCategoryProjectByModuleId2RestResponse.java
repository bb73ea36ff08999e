package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class ListUserRelatedCategoryProjectByModuleId2RestResponse extends RestResponseBase {
    private ListUserRelatedCategoryProjectByModuleIdResponse response;

    public ListUserRelatedCategoryProjectByModuleIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserRelatedCategoryProjectByModuleIdResponse response) {
        this.response = response;
    }
}
