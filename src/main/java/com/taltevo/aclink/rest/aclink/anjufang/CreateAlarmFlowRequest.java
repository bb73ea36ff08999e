package com.taltevo.aclink.rest.aclink.anjufang;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** Starts the checking workflow of one alarm (the alarm's id); the answer is the flow case id. */
public class CreateAlarmFlowRequest extends RestRequestBase {

    public CreateAlarmFlowRequest(Context context, AlarmRecordListCommand cmd) {
        super(context, cmd);
        setApi("/anjufang/createAlarmFlow");
        setResponseClazz(StringRestResponse.class);
    }
}
