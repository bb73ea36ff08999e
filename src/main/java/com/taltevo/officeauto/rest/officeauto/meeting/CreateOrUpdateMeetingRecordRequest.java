package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.record.CreateOrUpdateMeetingRecordCommand;

/** Writes a meeting's minutes (or changes them); answers the minutes as kept. */
public class CreateOrUpdateMeetingRecordRequest extends RestRequestBase {

    public CreateOrUpdateMeetingRecordRequest(Context context, CreateOrUpdateMeetingRecordCommand cmd) {
        super(context, cmd);
        setApi("/meeting/createOrUpdateMeetingRecord");
        setResponseClazz(MeetingGetMeetingRecordDetailRestResponse.class);
    }
}
