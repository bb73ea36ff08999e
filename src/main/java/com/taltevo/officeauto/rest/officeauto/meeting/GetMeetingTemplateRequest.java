package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.template.GetMeetingTemplateCommand;

public class GetMeetingTemplateRequest extends RestRequestBase {

    public GetMeetingTemplateRequest(Context context, GetMeetingTemplateCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingTemplate");
        setResponseClazz(MeetingGetMeetingTemplateRestResponse.class);
    }
}
