package com.taltevo.officeauto.rest.officeauto.meeting;

import com.taltevo.officeauto.rest.meeting.template.MeetingTemplateDTO;
import com.taltevo.rest.RestResponseBase;

public class MeetingGetMeetingTemplateRestResponse extends RestResponseBase {

    private MeetingTemplateDTO response;

    public MeetingTemplateDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingTemplateDTO response) {
        this.response = response;
    }
}
