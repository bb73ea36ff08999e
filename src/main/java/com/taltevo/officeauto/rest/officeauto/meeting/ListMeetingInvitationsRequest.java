package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.reservation.ListMeetingInvitationsCommand;

/** The invitees of a meeting in one attendance state, with their answers. */
public class ListMeetingInvitationsRequest extends RestRequestBase {

    public ListMeetingInvitationsRequest(Context context, ListMeetingInvitationsCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMeetingInvitations");
        setResponseClazz(MeetingListMeetingInvitationsRestResponse.class);
    }
}
