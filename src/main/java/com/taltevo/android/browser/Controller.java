package com.taltevo.android.browser;

import android.content.MutableContextWrapper;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.support.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The browser's engine: keeps one web view made ahead of time, so that the first page opens fast, hands
 * out pages, and carries events between the pages' listeners.
 */
public class Controller {

    private static volatile Controller sInstance;

    private MyWebView mPreloadedWebView;
    private final List<WebPage> mPages = new ArrayList<>();
    private final Map<String, Integer> mEventListeners = new HashMap<>();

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

    /** Makes the spare web view now (main thread), unless one of this application is waiting already. */
    public void preloadWebPage() {
        if (mPreloadedWebView == null
                || ((MutableContextWrapper) mPreloadedWebView.getContext()).getBaseContext() != TaltevoApp.getContext()) {
            mPreloadedWebView = new MyWebView(new MutableContextWrapper(TaltevoApp.getContext()));
        }
    }

    /** A new page; it takes the spare web view if there is one (otherwise the caller gives it one with init). */
    public synchronized WebPage createPage() {
        WebPage page = new WebPage();
        if (mPreloadedWebView != null) {
            page.init(mPreloadedWebView);
            mPreloadedWebView = null;
        }
        mPages.add(page);
        return page;
    }

    public synchronized void recycle(WebPage page) {
        if (page == null) {
            return;
        }
        mPages.remove(page);
        page.recycle();
    }

    /** Counts the listeners of an event (delta may be negative). */
    public synchronized void controlEventListener(String eventName, int delta) {
        Integer count = mEventListeners.get(eventName);
        int total = (count == null ? 0 : count) + delta;
        if (total > 0) {
            mEventListeners.put(eventName, total);
        } else {
            mEventListeners.remove(eventName);
        }
    }

    /** Sends an event to every page that listens for it. */
    public void sendEvent(JSONObject event) {
        String eventName = event.getString(StringFog.decrypt(""), null);
        List<WebPage> pages;
        synchronized (this) {
            if (eventName == null || !mEventListeners.containsKey(eventName)) {
                return;
            }
            pages = new ArrayList<>(mPages);
        }
        for (WebPage page : pages) {
            MyWebView webView = page.getWebView();
            if (webView != null) {
                webView.getFeatureProxy().onEvent(event);
            }
        }
    }
}
