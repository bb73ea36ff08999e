package com.taltevo.officeauto.rest.officeauto.notice;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.notice.GetEnterpriseNoticeCommand;

public class GetEnterpriseNoticeDetailRequest extends RestRequestBase {

    public GetEnterpriseNoticeDetailRequest(Context context, GetEnterpriseNoticeCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseNotice/getEnterpriseNoticeDetail");
        setResponseClazz(EnterpriseNoticeGetEnterpriseNoticeDetailRestResponse.class);
    }
}
