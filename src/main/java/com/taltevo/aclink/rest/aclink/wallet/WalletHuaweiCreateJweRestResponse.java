package com.taltevo.aclink.rest.aclink.wallet;

import com.taltevo.aclink.rest.aclink.CreateJweResponse;
import com.taltevo.rest.RestResponseBase;

public class WalletHuaweiCreateJweRestResponse extends RestResponseBase {

    private CreateJweResponse response;

    public CreateJweResponse getResponse() {
        return response;
    }

    public void setResponse(CreateJweResponse response) {
        this.response = response;
    }
}
