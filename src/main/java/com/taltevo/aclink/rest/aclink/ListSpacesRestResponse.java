package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListSpacesRestResponse extends RestResponseBase {
    private List<AclinkSpaceDTO> response;

    public List<AclinkSpaceDTO> getResponse() { return response; }
    public void setResponse(List<AclinkSpaceDTO> response) { this.response = response; }
}
