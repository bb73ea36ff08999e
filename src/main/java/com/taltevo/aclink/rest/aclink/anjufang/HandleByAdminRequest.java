package com.taltevo.aclink.rest.aclink.anjufang;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** Closes one alarm as handled by the admin (the alarm's id). */
public class HandleByAdminRequest extends RestRequestBase {

    public HandleByAdminRequest(Context context, AlarmRecordListCommand cmd) {
        super(context, cmd);
        setApi("/anjufang/handleByAdmin");
        setResponseClazz(StringRestResponse.class);
    }
}
