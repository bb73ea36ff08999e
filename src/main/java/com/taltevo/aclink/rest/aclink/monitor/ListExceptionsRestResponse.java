package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListExceptionsRestResponse extends RestResponseBase {

    private List<AclinkExceptionDTO> response;

    public List<AclinkExceptionDTO> getResponse() {
        return response;
    }

    public void setResponse(List<AclinkExceptionDTO> response) {
        this.response = response;
    }
}
