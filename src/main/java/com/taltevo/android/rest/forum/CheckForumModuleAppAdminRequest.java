package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.forum.CheckModuleAppAdminCommand;
import com.taltevo.customsp.rest.customsp.forum.ForumCheckForumModuleAppAdminRestResponse;

/** Whether the user administers the forum or activity module (flag 1). */
public class CheckForumModuleAppAdminRequest extends RestRequestBase {

    public CheckForumModuleAppAdminRequest(Context context, CheckModuleAppAdminCommand cmd) {
        super(context, cmd);
        setApi("/forum/checkModuleAppAdmin");
        setResponseClazz(ForumCheckForumModuleAppAdminRestResponse.class);
    }
}
