package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.record.ListMyMeetingRecordsCommand;

public class ListMyMeetingRecordsRequest extends RestRequestBase {

    public ListMyMeetingRecordsRequest(Context context, ListMyMeetingRecordsCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMyMeetingRecords");
        setResponseClazz(MeetingListMyMeetingRecordsRestResponse.class);
    }
}
