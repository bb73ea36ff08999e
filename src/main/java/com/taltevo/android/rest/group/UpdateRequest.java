package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.UpdateGroupCommand;
import com.taltevo.rest.group.GetRestResponse;

/** Changes a group's name or avatar; the answer is the group as changed. */
public class UpdateRequest extends RestRequestBase {

    public UpdateRequest(Context context, UpdateGroupCommand cmd) {
        super(context, cmd);
        setApi("/group/update");
        setResponseClazz(GetRestResponse.class);
    }
}
