package com.taltevo.android.browser;

/** One page of the browser engine: its web view and the page's lifecycle. */
public class WebPage {

    private MyWebView webView;

    public MyWebView getWebView() {
        return webView;
    }

    public void init(MyWebView webView) {
        this.webView = webView;
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    void recycle() {
        if (webView != null) {
            webView.recycle();
            webView = null;
        }
    }
}
