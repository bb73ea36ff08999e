package com.taltevo.officeauto.rest.officeauto.notice;

import com.taltevo.officeauto.rest.notice.ListEnterpriseNoticeResponse;
import com.taltevo.rest.RestResponseBase;

public class EnterpriseNoticeListEnterpriseNoticeByUserIdRestResponse extends RestResponseBase {

    private ListEnterpriseNoticeResponse response;

    public ListEnterpriseNoticeResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseNoticeResponse response) {
        this.response = response;
    }
}
