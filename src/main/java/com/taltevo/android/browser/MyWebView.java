package com.taltevo.android.browser;

import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.events.webview.PageFinishedEvent;
import com.taltevo.android.events.webview.PageStartedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.events.webview.VisitedHistoryUpdateEvent;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

/** The app's web view (over the X5 stand-in): loads pages, reports them, and carries the page's JS bridge. */
public class MyWebView extends WebView {

    /** The name under which the page's JavaScript finds the native bridge. */
    public static final String JS_BRIDGE_NAME = "nativeBridge";

    /** Start modes of {@link #loadPage}: content is a JSON object holding the url / content is the url. */
    public static final int MODE_JSON = 0;
    public static final int MODE_URL = 7;

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    private final FeatureProxy featureProxy;
    private final MyWebChromeClient chromeClient;
    private ActivityProxy activityProxy;
    private OnScrollListener onScrollListener;
    private boolean valid = true;

    public MyWebView(Context context) {
        super(context);
        featureProxy = new FeatureProxy(this);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        addJavascriptInterface(new Bridge(), JS_BRIDGE_NAME);
        chromeClient = new MyWebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (activityProxy != null && title != null) {
                    activityProxy.setTitle(title);
                }
            }
        };
        super.setWebChromeClient(chromeClient);
        super.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                EventBus.getDefault().post(new PageStartedEvent(view, url));
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                executeJS(FeatureConfig.getInjects(getContext()));
                EventBus.getDefault().post(new PageFinishedEvent(view, url));
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    EventBus.getDefault().post(new ReceivedErrorEvent(view, request.getUrl().toString(), String.valueOf(error.getDescription())));
                }
            }

            @Override
            public void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
                EventBus.getDefault().post(new VisitedHistoryUpdateEvent(view, url));
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
                    return false;
                }
                UrlHandler.redirect(getContext(), request.getUrl().toString());
                return true;
            }
        });
    }

    public void setActivityProxy(ActivityProxy activityProxy) {
        this.activityProxy = activityProxy;
        featureProxy.setActivityProxy(activityProxy);
        if (getContext() instanceof MutableContextWrapper && activityProxy.getContext() != null) {
            ((MutableContextWrapper) getContext()).setBaseContext(activityProxy.getContext());
        }
        chromeClient.setCurrentActivity(activityProxy.getActivity());
    }

    public ActivityProxy getActivityProxy() {
        return activityProxy;
    }

    public FeatureProxy getFeatureProxy() {
        return featureProxy;
    }

    /** Loads a page: in {@link #MODE_URL} content is the url, otherwise a JSON object whose url entry names it. */
    public void loadPage(int mode, String content) {
        String url;
        if (mode == MODE_URL) {
            url = content;
        } else {
            try {
                url = new JSONObject(content).getString(StringFog.decrypt(""), null);
            } catch (JSONException e) {
                url = null;
            }
        }
        if (url != null && !url.isEmpty()) {
            loadUrl(url);
        }
    }

    /** The folder of the current page (the url up to its last '/'), against which relative paths resolve. */
    public String getBasePath() {
        String url = getUrl();
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String base = url.substring(0, url.indexOf(path, url.indexOf("://") + 3) + path.lastIndexOf('/') + 1);
        return path.isEmpty() ? url + "/" : base;
    }

    /** Runs a script in the page (on the main thread). */
    public void executeJS(final String js) {
        if (!valid || js == null || js.isEmpty()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    if (valid) {
                        evaluateJavascript(js, null);
                    }
                }
            });
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        chromeClient.onActivityResult(requestCode, resultCode, data);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public boolean isValid() {
        return valid;
    }

    /** Whether the page's menu asked to handle the back button itself. */
    public boolean isOnBackPressedInterceptSupport() {
        MenuFeature menuFeature = featureProxy.getMenuFeature();
        return menuFeature != null && menuFeature.isInterceptBackButton();
    }

    public String getDefaultWebSettingUserAgent() {
        return getSettings().getUserAgentString();
    }

    /** The page is done with: its features let go, the view is destroyed. */
    public void recycle() {
        valid = false;
        featureProxy.recycle();
        removeJavascriptInterface(JS_BRIDGE_NAME);
        destroy();
    }

    /** What the page's JavaScript calls: {@code nativeBridge.exec(feature, method, argsJson, callbackId)}. */
    private class Bridge {
        @JavascriptInterface
        public void exec(String feature, String action, String args, String callbackId) {
            if (valid) {
                featureProxy.exec(feature, action, args, callbackId);
            }
        }
    }
}
