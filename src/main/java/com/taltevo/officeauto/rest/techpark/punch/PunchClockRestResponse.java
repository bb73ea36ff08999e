package com.taltevo.officeauto.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchClockRestResponse extends RestResponseBase {
    private PunchDayLogDTO response;

    public PunchDayLogDTO getResponse() {
        return response;
    }

    public void setResponse(PunchDayLogDTO response) {
        this.response = response;
    }
}
