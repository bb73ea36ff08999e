package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.issues.GetHistoryTagsRestResponse;

/**
 * The labels the user gave tasks before, newest first.
 */
public class GetHistoryTagsRequest extends RestRequestBase {

    public GetHistoryTagsRequest(Context context) {
        super(context);
        setApi("/issue/getHistoryTags");
        setResponseClazz(GetHistoryTagsRestResponse.class);
    }
}
