package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.reservation.AttendMeetingCommand;

public class AttendMeetingRequest extends RestRequestBase {

    public AttendMeetingRequest(Context context, AttendMeetingCommand cmd) {
        super(context, cmd);
        setApi("/meeting/attendMeeting");
    }
}
