package com.taltevo.rest.module;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;


/** The projects the user may manage in one module (door access: the communities of the organisation). */
public class ListUserRelatedCategoryProjectByModuleId2Request extends RestRequestBase {

    public ListUserRelatedCategoryProjectByModuleId2Request(Context context, ListUserRelatedCategoryProjectByModuleIdCommand cmd) {
        super(context, cmd);
        setApi("/module/listUserRelatedCategoryProjectByModuleId2");
        setResponseClazz(ListUserRelatedCategoryProjectByModuleId2RestResponse.class);
    }
}
