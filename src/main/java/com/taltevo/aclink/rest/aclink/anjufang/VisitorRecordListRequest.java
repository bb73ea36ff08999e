package com.taltevo.aclink.rest.aclink.anjufang;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;


/** The capture records of the person behind one alarm (the alarm's id). */
public class VisitorRecordListRequest extends RestRequestBase {

    public VisitorRecordListRequest(Context context, AlarmRecordListCommand cmd) {
        super(context, cmd);
        setApi("/anjufang/listVisitorRecord");
        setResponseClazz(AnjufangAlarmVisitorRecordListRestResponse.class);
    }
}
