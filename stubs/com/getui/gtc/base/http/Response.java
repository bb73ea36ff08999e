// Stand-in for Getui GTC's HTTP response (status and body).
package com.getui.gtc.base.http;

public class Response {
    private final int mCode;
    private final ResponseBody mBody;

    Response(int code, byte[] body) {
        this.mCode = code;
        this.mBody = body == null ? null : new ResponseBody(body);
    }

    public int code() {
        return mCode;
    }

    public ResponseBody body() {
        return mBody;
    }

    public byte[] getBody() {
        return mBody == null ? null : mBody.bytes();
    }
}
