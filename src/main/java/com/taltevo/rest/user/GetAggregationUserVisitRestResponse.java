package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetAggregationUserVisitRestResponse extends RestResponseBase {
    private GetAggregationUserVisitResponse response;

    public GetAggregationUserVisitResponse getResponse() {
        return response;
    }

    public void setResponse(GetAggregationUserVisitResponse response) {
        this.response = response;
    }
}
