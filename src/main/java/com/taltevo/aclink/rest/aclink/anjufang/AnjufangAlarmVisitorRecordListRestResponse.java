package com.taltevo.aclink.rest.aclink.anjufang;

import com.taltevo.rest.RestResponseBase;

public class AnjufangAlarmVisitorRecordListRestResponse extends RestResponseBase {

    private AnjufangAlarmVisitorRecordListResponse response;

    public AnjufangAlarmVisitorRecordListResponse getResponse() {
        return response;
    }

    public void setResponse(AnjufangAlarmVisitorRecordListResponse response) {
        this.response = response;
    }
}
