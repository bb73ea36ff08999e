package com.taltevo.android.events.webview;

import android.webkit.WebView;

/** A web view finished loading a page. */
public class PageFinishedEvent {

    public final WebView webView;
    public final String url;

    public PageFinishedEvent(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }
}
