package com.taltevo.officeauto.rest.officeauto.notice;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.notice.GetCurrentUserContactInfoCommand;

public class GetCurrentUserContactSimpleInfoRequest extends RestRequestBase {

    public GetCurrentUserContactSimpleInfoRequest(Context context, GetCurrentUserContactInfoCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseNotice/getCurrentUserContactSimpleInfo");
        setResponseClazz(EnterpriseNoticeGetCurrentUserContactSimpleInfoRestResponse.class);
    }
}
