package com.taltevo.rest;

/**
 * The envelope of every REST answer: {"version": ..., "errorCode": 200, "errorDescription": ...,
 * "response": ...}. errorCode 200 means success; any other code is a server-reported error whose
 * text is errorDescription. Each XxxRestResponse extends this class and adds its own typed
 * "response" field with getResponse()/setResponse().
 */
public class RestResponseBase {
    private String version;
    private Integer errorCode;
    private String errorDescription;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
