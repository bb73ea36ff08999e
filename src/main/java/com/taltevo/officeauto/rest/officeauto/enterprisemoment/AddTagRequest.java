package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.AddTagCommand;

public class AddTagRequest extends RestRequestBase {

    public AddTagRequest(Context context, AddTagCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/addTag");
        setResponseClazz(EnterprisemomentAddTagRestResponse.class);
    }
}
