package com.taltevo.android.events.webview;

import android.webkit.WebView;

/** A web view started loading a page. */
public class PageStartedEvent {

    public final WebView webView;
    public final String startUrl;

    public PageStartedEvent(WebView webView, String startUrl) {
        this.webView = webView;
        this.startUrl = startUrl;
    }
}
