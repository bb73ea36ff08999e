package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.reservation.GetMeetingReservationDetailCommand;

public class GetMeetingReservationDetailNoLogInRequest extends RestRequestBase {

    public GetMeetingReservationDetailNoLogInRequest(Context context, GetMeetingReservationDetailCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingReservationDetailNoLogIn");
        setResponseClazz(MeetingGetMeetingReservationDetailNoLogInRestResponse.class);
    }
}
