package com.taltevo.rest.service_agreement;

import com.taltevo.util.StringHelper;

public class GetProtocolUrlResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
