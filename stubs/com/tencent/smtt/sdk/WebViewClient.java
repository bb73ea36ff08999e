// Stand-in for Tencent X5's WebViewClient: the page callbacks the app overrides, fed by the system WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public void onPageFinished(WebView view, String url) {
    }
}
