package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.personal_center.ListPersonalCenterContentCategoryCommand;
import com.taltevo.rest.personal_center.ListPersonalCenterContentCategoryRestResponse;

/** The content categories of the personal center (my posts, my favourites) of a namespace. */
public class ListPersonalCenterContentCategoryRequest extends RestRequestBase {

    public ListPersonalCenterContentCategoryRequest(Context context, ListPersonalCenterContentCategoryCommand cmd) {
        super(context, cmd);
        setApi("/personalCenter/listPersonalCenterContentCategory");
        setResponseClazz(ListPersonalCenterContentCategoryRestResponse.class);
    }
}
