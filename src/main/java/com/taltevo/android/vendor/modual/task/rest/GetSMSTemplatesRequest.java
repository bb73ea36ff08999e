package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.issues.GetSMSTemplatesRestResponse;

/**
 * The SMS templates a task reminder can be sent with.
 */
public class GetSMSTemplatesRequest extends RestRequestBase {

    public GetSMSTemplatesRequest(Context context) {
        super(context);
        setApi("/issue/getSMSTemplates");
        setResponseClazz(GetSMSTemplatesRestResponse.class);
    }
}
