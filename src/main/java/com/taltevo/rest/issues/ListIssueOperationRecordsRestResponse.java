package com.taltevo.rest.issues;

import com.taltevo.rest.RestResponseBase;

public class ListIssueOperationRecordsRestResponse extends RestResponseBase {
    private ListIssueOperationRecordsResponse response;

    public ListIssueOperationRecordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListIssueOperationRecordsResponse response) {
        this.response = response;
    }
}
