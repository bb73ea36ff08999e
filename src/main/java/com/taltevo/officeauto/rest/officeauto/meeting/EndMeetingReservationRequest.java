package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.reservation.EndMeetingReservationCommand;

public class EndMeetingReservationRequest extends RestRequestBase {

    public EndMeetingReservationRequest(Context context, EndMeetingReservationCommand cmd) {
        super(context, cmd);
        setApi("/meeting/endMeetingReservation");
    }
}
