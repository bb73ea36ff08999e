package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.AbsortAskForLeaveRecordsCommand;

public class AbsortAskForLeaveRequest extends RestRequestBase {

    public AbsortAskForLeaveRequest(Context context, AbsortAskForLeaveRecordsCommand cmd) {
        super(context, cmd);
        setApi("/meeting/absortAskForLeave");
    }
}
