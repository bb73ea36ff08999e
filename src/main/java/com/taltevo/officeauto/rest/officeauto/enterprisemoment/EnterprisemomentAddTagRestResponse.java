package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import com.taltevo.officeauto.rest.enterprisemoment.MomentTagDTO;
import com.taltevo.rest.RestResponseBase;

public class EnterprisemomentAddTagRestResponse extends RestResponseBase {

    private MomentTagDTO response;

    public MomentTagDTO getResponse() {
        return response;
    }

    public void setResponse(MomentTagDTO response) {
        this.response = response;
    }
}
