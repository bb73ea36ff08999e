package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.reservation.UpdateMeetingReservationCommand;

/** Changes a meeting's subject and agenda; answers the meeting as it is now. */
public class UpdateMeetingReservationRequest extends RestRequestBase {

    public UpdateMeetingReservationRequest(Context context, UpdateMeetingReservationCommand cmd) {
        super(context, cmd);
        setApi("/meeting/updateMeetingReservation");
        setResponseClazz(MeetingGetMeetingReservationDetailRestResponse.class);
    }
}
