package com.taltevo.android.browser.event;

import android.webkit.WebView;

/** A page asks its screen to show the navigation bar's search and message buttons. */
public class ShowMenuEvent {

    public final WebView mWebView;

    public ShowMenuEvent(WebView webView) {
        this.mWebView = webView;
    }
}
