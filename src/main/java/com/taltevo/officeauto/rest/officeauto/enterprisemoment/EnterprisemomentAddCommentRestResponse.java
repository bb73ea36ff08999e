package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import com.taltevo.officeauto.rest.enterprisemoment.MomentCommentDTO;
import com.taltevo.rest.RestResponseBase;

public class EnterprisemomentAddCommentRestResponse extends RestResponseBase {

    private MomentCommentDTO response;

    public MomentCommentDTO getResponse() {
        return response;
    }

    public void setResponse(MomentCommentDTO response) {
        this.response = response;
    }
}
