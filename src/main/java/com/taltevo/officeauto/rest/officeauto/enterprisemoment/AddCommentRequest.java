package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.AddCommentCommand;

public class AddCommentRequest extends RestRequestBase {

    public AddCommentRequest(Context context, AddCommentCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/addComment");
        setResponseClazz(EnterprisemomentAddCommentRestResponse.class);
    }
}
