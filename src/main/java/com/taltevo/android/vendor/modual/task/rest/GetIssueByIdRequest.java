package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.issues.GetIssueByIdCommand;
import com.taltevo.rest.issues.GetIssueByIdRestResponse;

/**
 * One task with everything the edit screen shows.
 */
public class GetIssueByIdRequest extends RestRequestBase {

    public GetIssueByIdRequest(Context context, GetIssueByIdCommand cmd) {
        super(context, cmd);
        setApi("/issue/getIssueById");
        setResponseClazz(GetIssueByIdRestResponse.class);
    }
}
