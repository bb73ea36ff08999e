package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.ui.activity.ListActivityCategoryCommand;
import com.taltevo.customsp.rest.customsp.activity.ActivityListActivityCategoryRestResponse;

/** The categories (subjects) of community activities. */
public class ListActivityCategoryRequest extends RestRequestBase {

    public ListActivityCategoryRequest(Context context, ListActivityCategoryCommand cmd) {
        super(context, cmd);
        setApi("/activity/listActivityCategory");
        setResponseClazz(ActivityListActivityCategoryRestResponse.class);
    }
}
