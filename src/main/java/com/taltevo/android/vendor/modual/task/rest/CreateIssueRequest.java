package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.issues.CreateIssueCommand;
import com.taltevo.rest.issues.CreateIssueRestResponse;

/**
 * Creates a task (or a sub task of parentId).
 */
public class CreateIssueRequest extends RestRequestBase {

    public CreateIssueRequest(Context context, CreateIssueCommand cmd) {
        super(context, cmd);
        setApi("/issue/createIssue");
        setResponseClazz(CreateIssueRestResponse.class);
    }
}
