package com.taltevo.aclink.rest.aclink.anjufang;

import com.taltevo.rest.RestResponseBase;

public class AnjufangAlarmAlarmListRestResponse extends RestResponseBase {

    private AnjufangAlarmAlarmListResponse response;

    public AnjufangAlarmAlarmListResponse getResponse() {
        return response;
    }

    public void setResponse(AnjufangAlarmAlarmListResponse response) {
        this.response = response;
    }
}
