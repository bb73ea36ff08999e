package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.reservation.CancelMeetingReservationCommand;

public class CancelMeetingReservationRequest extends RestRequestBase {

    public CancelMeetingReservationRequest(Context context, CancelMeetingReservationCommand cmd) {
        super(context, cmd);
        setApi("/meeting/cancelMeetingReservation");
    }
}
