package com.igexin.push.core.bean;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.d_2;
import com.igexin.push.core.e_2;
import com.igexin.push.extension.mod.BaseActionBean;

public final class ServerAddress extends BaseActionBean {

    public String baseUrl;
    public String token;
    public boolean needTimestamp;
    public boolean needSession;

    private void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    private String getBaseUrl() {
        return baseUrl;
    }

    private void setToken(String token) {
        this.token = token;
    }

    private boolean isNeedTimestamp() {
        return needTimestamp;
    }

    private void enableTimestamp() {
        this.needTimestamp = true;
    }

    private boolean isNeedSession() {
        return needSession;
    }

    private void enableSession() {
        this.needSession = true;
    }

    private String getToken() {
        return token;
    }

    public final String buildUrl() {
        String urlStr = baseUrl;

        if (needTimestamp) {
            if (urlStr.indexOf(StringFog.decrypt("")) > 0) {
                urlStr = urlStr + StringFog.decrypt("") + e_2.x;
            } else {
                urlStr = urlStr + StringFog.decrypt("") + e_2.x;
            }
        }

        if (needSession) {
            d_2.a.a();
            String sessionId = d_2.d();
            if (sessionId != null) {
                if (urlStr.indexOf(StringFog.decrypt("")) > 0) {
                    urlStr = urlStr + StringFog.decrypt("") + sessionId;
                } else {
                    urlStr = urlStr + StringFog.decrypt("") + sessionId;
                }
            }
        }
        return urlStr;
    }
}
