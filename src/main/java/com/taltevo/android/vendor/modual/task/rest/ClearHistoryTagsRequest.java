package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Forgets the labels the user gave tasks before.
 */
public class ClearHistoryTagsRequest extends RestRequestBase {

    public ClearHistoryTagsRequest(Context context) {
        super(context);
        setApi("/issue/clearHistoryTags");
        setResponseClazz(RestResponseBase.class);
    }
}
