package com.taltevo.aclink.rest.aclink.anjufang;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** The doors of the project that were opened, newest first (each with the time of its opening). */
public class ListOpenDoorRecordRequest extends RestRequestBase {

    public ListOpenDoorRecordRequest(Context context, AlarmRecordListCommand cmd) {
        super(context, cmd);
        setApi("/anjufang/listOpenDoorRecord");
        setResponseClazz(ListOpenDoorRecordRestResponse.class);
    }
}
