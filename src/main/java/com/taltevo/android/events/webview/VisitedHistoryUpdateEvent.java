package com.taltevo.android.events.webview;

import android.webkit.WebView;

/** A web view's history got a new entry. */
public class VisitedHistoryUpdateEvent {

    public final WebView webView;
    public final String url;

    public VisitedHistoryUpdateEvent(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }
}
