package com.taltevo.officeauto.rest.officeauto.notice;

import com.taltevo.officeauto.rest.notice.UserContactSimpleInfoDTO;
import com.taltevo.rest.RestResponseBase;

public class EnterpriseNoticeGetCurrentUserContactSimpleInfoRestResponse extends RestResponseBase {

    private UserContactSimpleInfoDTO response;

    public UserContactSimpleInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UserContactSimpleInfoDTO response) {
        this.response = response;
    }
}
