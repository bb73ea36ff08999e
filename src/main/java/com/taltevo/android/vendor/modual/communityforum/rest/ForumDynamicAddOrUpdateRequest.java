package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumDynamicGetRestResponse;
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateDynamicDTO;

/** Publishes a dynamic, saves it as a draft, or changes it (id given). */
public class ForumDynamicAddOrUpdateRequest extends RestRequestBase {

    public ForumDynamicAddOrUpdateRequest(Context context, AddOrUpdateDynamicDTO cmd) {
        super(context, cmd);
        setApi("/forum/dynamic/addOrUpdate");
        setResponseClazz(ForumDynamicGetRestResponse.class);
    }
}
