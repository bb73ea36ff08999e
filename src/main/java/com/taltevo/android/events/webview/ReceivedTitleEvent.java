package com.taltevo.android.events.webview;

import android.webkit.WebView;

/** A web view's page has its title. */
public class ReceivedTitleEvent {

    public final WebView webView;
    public final String title;

    public ReceivedTitleEvent(WebView webView, String title) {
        this.webView = webView;
        this.title = title;
    }
}
