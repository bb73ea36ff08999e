package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class ListCurrentVideoRequest extends RestRequestBase {

    public ListCurrentVideoRequest(Context context, ListCurrentVideoCommand cmd) {
        super(context, cmd);
        setApi("/monitor/listCurrentVideo");
        setResponseClazz(ListCurrentVideoRestResponse.class);
    }
}
