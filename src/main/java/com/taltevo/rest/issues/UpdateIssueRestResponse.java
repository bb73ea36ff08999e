package com.taltevo.rest.issues;

import com.taltevo.rest.RestResponseBase;

public class UpdateIssueRestResponse extends RestResponseBase {
    private IssueDTO response;

    public IssueDTO getResponse() {
        return response;
    }

    public void setResponse(IssueDTO response) {
        this.response = response;
    }
}
