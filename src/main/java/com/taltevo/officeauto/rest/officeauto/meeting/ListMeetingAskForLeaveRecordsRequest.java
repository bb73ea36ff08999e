package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.ListMeetingAskForLeaveRecordsCommand;

public class ListMeetingAskForLeaveRecordsRequest extends RestRequestBase {

    public ListMeetingAskForLeaveRecordsRequest(Context context, ListMeetingAskForLeaveRecordsCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMeetingAskForLeaveRecords");
        setResponseClazz(MeetingListMeetingAskForLeaveRecordsRestResponse.class);
    }
}
