package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class ListLabelsRequest extends RestRequestBase {

    public ListLabelsRequest(Context context, ListCameraLabelCommand cmd) {
        super(context, cmd);
        setApi("/monitor/listLabels");
        setResponseClazz(MonitorListLabelsRestResponse.class);
    }
}
