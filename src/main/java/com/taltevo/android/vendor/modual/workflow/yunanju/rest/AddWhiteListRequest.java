package com.taltevo.android.vendor.modual.workflow.yunanju.rest;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.anjufang.AddPersonToWhiteListCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangPersonAddWhiteListRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Puts the person of a YunAnJu alarm on the door whitelist until an end time.
 */
public class AddWhiteListRequest extends RestRequestBase {

    public AddWhiteListRequest(Context context, AddPersonToWhiteListCommand cmd) {
        super(context, cmd);
        setApi("/aclink/anjufang/addPersonToWhiteList");
        setResponseClazz(AnjufangPersonAddWhiteListRestResponse.class);
    }
}
