package com.taltevo.android.events.webview;

import android.webkit.WebView;

/** A web page set the screen's title itself. */
public class WebViewH5ConfigTitleEvent {

    public final WebView webView;
    public final String title;

    public WebViewH5ConfigTitleEvent(WebView webView, String title) {
        this.webView = webView;
        this.title = title;
    }
}
