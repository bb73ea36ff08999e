package com.taltevo.android.vendor.modual.workflow.yunanju.rest;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.anjufang.AddPersonToBlackListCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangPersonAddBlackListRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Puts the person of a YunAnJu alarm on the door blacklist.
 */
public class AddBlackListRequest extends RestRequestBase {

    public AddBlackListRequest(Context context, AddPersonToBlackListCommand cmd) {
        super(context, cmd);
        setApi("/aclink/anjufang/addPersonToBlackList");
        setResponseClazz(AnjufangPersonAddBlackListRestResponse.class);
    }
}
