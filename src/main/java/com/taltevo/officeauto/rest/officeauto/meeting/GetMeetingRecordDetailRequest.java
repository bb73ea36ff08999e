package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.record.GetMeetingRecordDetailCommand;

public class GetMeetingRecordDetailRequest extends RestRequestBase {

    public GetMeetingRecordDetailRequest(Context context, GetMeetingRecordDetailCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingRecordDetail");
        setResponseClazz(MeetingGetMeetingRecordDetailRestResponse.class);
    }
}
