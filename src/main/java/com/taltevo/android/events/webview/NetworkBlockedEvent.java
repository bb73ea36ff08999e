package com.taltevo.android.events.webview;

import android.webkit.WebView;

/** A web view's page load was blocked (no network). */
public class NetworkBlockedEvent {

    public final WebView webView;

    public NetworkBlockedEvent(WebView webView) {
        this.webView = webView;
    }
}
