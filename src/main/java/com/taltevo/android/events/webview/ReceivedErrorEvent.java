package com.taltevo.android.events.webview;

import android.webkit.WebView;

/** A web view could not load a page. */
public class ReceivedErrorEvent {

    public final WebView webView;
    public final String errorUrl;
    public final String errorDesc;

    public ReceivedErrorEvent(WebView webView, String errorUrl, String errorDesc) {
        this.webView = webView;
        this.errorUrl = errorUrl;
        this.errorDesc = errorDesc;
    }
}
