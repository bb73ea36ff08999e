package com.taltevo.android.volley.vendor.storage;

/**
 * A stored file: uri is its name on the content server (what commands refer to), url where it
 * can be fetched.
 */
public class UploadedUri {
    private String uri;
    private String url;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
