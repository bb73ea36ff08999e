package com.taltevo.android.events.webview;

import android.webkit.WebView;

/** A web view's loading progress (0-100) changed. */
public class ProgressChangedEvent {

    public final WebView webView;
    public final int progress;

    public ProgressChangedEvent(WebView webView, int progress) {
        this.webView = webView;
        this.progress = progress;
    }
}
