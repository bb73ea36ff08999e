package com.taltevo.aclink.rest.aclink.anjufang;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;


/** The recognition alarms of the admin's project. */
public class ListAlarmRequest extends RestRequestBase {

    public ListAlarmRequest(Context context, ListAlarmCommand cmd) {
        super(context, cmd);
        setApi("/anjufang/listAlarm");
        setResponseClazz(AnjufangAlarmAlarmListRestResponse.class);
    }
}
