package com.taltevo.officeauto.rest.officeauto.meeting;

import com.taltevo.officeauto.rest.meeting.reservation.MeetingInvitationDTO;
import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class MeetingListMeetingInvitationsRestResponse extends RestResponseBase {

    private List<MeetingInvitationDTO> response;

    public List<MeetingInvitationDTO> getResponse() {
        return response;
    }

    public void setResponse(List<MeetingInvitationDTO> response) {
        this.response = response;
    }
}
