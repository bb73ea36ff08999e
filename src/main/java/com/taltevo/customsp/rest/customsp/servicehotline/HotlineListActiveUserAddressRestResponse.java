package com.taltevo.customsp.rest.customsp.servicehotline;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListUserAddressResponse;

public class HotlineListActiveUserAddressRestResponse extends RestResponseBase {

    private ListUserAddressResponse response;

    public ListUserAddressResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserAddressResponse response) {
        this.response = response;
    }
}
