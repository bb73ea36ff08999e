package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class CheckMonitorPrivilegeRequest extends RestRequestBase {

    public CheckMonitorPrivilegeRequest(Context context, CheckAclinkPrivilegeCommand cmd) {
        super(context, cmd);
        setApi("/aclink/checkMonitorPrivilege");
        setResponseClazz(CheckMonitorPrivilegeRestResponse.class);
    }
}
