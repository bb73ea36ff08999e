package com.taltevo.officeauto.rest.officeauto.meeting;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.meeting.ApproveAskForLeaveRecordsCommand;

public class ApproveAskForLeaveRequest extends RestRequestBase {

    public ApproveAskForLeaveRequest(Context context, ApproveAskForLeaveRecordsCommand cmd) {
        super(context, cmd);
        setApi("/meeting/approveAskForLeave");
    }
}
