package com.taltevo.rest.issues;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetHistoryTagsRestResponse extends RestResponseBase {
    private List<String> response;

    public List<String> getResponse() {
        return response;
    }

    public void setResponse(List<String> response) {
        this.response = response;
    }
}
