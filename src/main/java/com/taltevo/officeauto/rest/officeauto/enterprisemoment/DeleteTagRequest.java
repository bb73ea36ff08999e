package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.DeleteTagCommand;

public class DeleteTagRequest extends RestRequestBase {

    public DeleteTagRequest(Context context, DeleteTagCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/deleteTag");
    }
}
