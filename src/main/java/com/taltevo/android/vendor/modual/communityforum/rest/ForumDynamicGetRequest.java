package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumDynamicGetRestResponse;
import com.taltevo.android.vendor.modual.communityforum.bean.GetPostCommand;

/** One dynamic (short post) by id. */
public class ForumDynamicGetRequest extends RestRequestBase {

    public ForumDynamicGetRequest(Context context, GetPostCommand cmd) {
        super(context, cmd);
        setApi("/forum/dynamic/get");
        setResponseClazz(ForumDynamicGetRestResponse.class);
    }
}
