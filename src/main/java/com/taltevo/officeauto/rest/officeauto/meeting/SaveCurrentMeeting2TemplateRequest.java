package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.template.SaveCurrentMeeting2TemplateCommand;
import com.taltevo.rest.LongRestResponse;

public class SaveCurrentMeeting2TemplateRequest extends RestRequestBase {

    public SaveCurrentMeeting2TemplateRequest(Context context, SaveCurrentMeeting2TemplateCommand cmd) {
        super(context, cmd);
        setApi("/meeting/saveCurrentMeeting2Template");
        setResponseClazz(LongRestResponse.class);
    }
}
