package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class SearchFlowCasesRestResponse extends RestResponseBase {

    private SearchFlowCasesResponse response;

    public SearchFlowCasesResponse getResponse() {
        return response;
    }

    public void setResponse(SearchFlowCasesResponse response) {
        this.response = response;
    }
}
