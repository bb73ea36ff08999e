package com.taltevo.android.modual.category;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/** The categories of a type below a parent. */
public class ListCategoriesRequest extends RestRequestBase {

    public ListCategoriesRequest(Context context, ListCategoriesCommand cmd) {
        super(context, cmd);
        setApi("/category/listChildren");
        setResponseClazz(ListCategoriesRestResponse.class);
    }
}
