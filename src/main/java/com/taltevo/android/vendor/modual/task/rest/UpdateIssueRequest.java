package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.issues.UpdateIssueCommand;
import com.taltevo.rest.issues.UpdateIssueRestResponse;

/**
 * Saves the edited fields of a task.
 */
public class UpdateIssueRequest extends RestRequestBase {

    public UpdateIssueRequest(Context context, UpdateIssueCommand cmd) {
        super(context, cmd);
        setApi("/issue/updateIssue");
        setResponseClazz(UpdateIssueRestResponse.class);
    }
}
