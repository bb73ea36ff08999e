package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.issues.ListIssueOperationRecordsCommand;
import com.taltevo.rest.issues.ListIssueOperationRecordsRestResponse;

/**
 * A task's operation records (its dynamics), oldest first.
 */
public class ListIssueOperationRecordsRequest extends RestRequestBase {

    public ListIssueOperationRecordsRequest(Context context, ListIssueOperationRecordsCommand cmd) {
        super(context, cmd);
        setApi("/issue/listIssueOperationRecords");
        setResponseClazz(ListIssueOperationRecordsRestResponse.class);
    }
}
