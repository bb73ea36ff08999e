package com.taltevo.android.browser.event;

import android.webkit.WebView;

/** A page asks its screen to hide the navigation bar's search and message buttons. */
public class HideMenuEvent {

    public final WebView mWebView;

    public HideMenuEvent(WebView webView) {
        this.mWebView = webView;
    }
}
