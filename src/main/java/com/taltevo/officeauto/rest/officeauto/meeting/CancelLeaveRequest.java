package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.CancelLeaveCommand;

public class CancelLeaveRequest extends RestRequestBase {

    public CancelLeaveRequest(Context context, CancelLeaveCommand cmd) {
        super(context, cmd);
        setApi("/meeting/cancelLeave");
    }
}
