package com.taltevo.rest.qrcode;

import com.taltevo.util.StringHelper;

public class QRCodeDTO {
    private String qrid;

    private String url;

    public String getQrid() {
        return qrid;
    }

    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
