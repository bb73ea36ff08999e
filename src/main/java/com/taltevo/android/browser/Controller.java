package com.taltevo.android.browser;

import android.content.MutableContextWrapper;
import android.webkit.WebView;

import com.taltevo.android.app.TaltevoApp;

/** The browser's engine: keeps one web view made ahead of time, so that the first page opens fast. */
public class Controller {

    private static volatile Controller sInstance;

    private WebView mPreloadedWebView;

    public static Controller get() {
        if (sInstance == null) {
            synchronized (Controller.class) {
                if (sInstance == null) {
                    sInstance = new Controller();
                }
            }
        }
        return sInstance;
    }

    /** Makes the spare web view now (main thread), unless one is waiting already. */
    public void preloadWebPage() {
        if (mPreloadedWebView == null) {
            mPreloadedWebView = new WebView(new MutableContextWrapper(TaltevoApp.getContext()));
        }
    }
}
