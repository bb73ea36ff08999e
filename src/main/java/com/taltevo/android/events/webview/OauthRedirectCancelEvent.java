package com.taltevo.android.events.webview;

import android.webkit.WebView;

/** The user cancelled an OAuth redirect in a web view. */
public class OauthRedirectCancelEvent {

    public final WebView webView;

    public OauthRedirectCancelEvent(WebView webView) {
        this.webView = webView;
    }
}
