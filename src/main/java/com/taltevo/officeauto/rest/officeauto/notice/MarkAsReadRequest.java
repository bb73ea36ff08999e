package com.taltevo.officeauto.rest.officeauto.notice;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeMarkAsReadCommand;

public class MarkAsReadRequest extends RestRequestBase {

    public MarkAsReadRequest(Context context, EnterpriseNoticeMarkAsReadCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseNotice/markAsRead");
    }
}
