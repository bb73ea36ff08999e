package com.taltevo.android.vendor.modual.workflow.yunanju.rest;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.anjufang.AlarmRecordListCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmVisitorRecordListRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Lists the alarm records (snapshots) of a YunAnJu alarm.
 */
public class AlarmRecordListRequest extends RestRequestBase {

    public AlarmRecordListRequest(Context context, AlarmRecordListCommand cmd) {
        super(context, cmd);
        setApi("/aclink/anjufang/alarmRecordList");
        setResponseClazz(AnjufangAlarmVisitorRecordListRestResponse.class);
    }
}
