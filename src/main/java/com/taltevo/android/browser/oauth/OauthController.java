package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.events.webview.OauthRedirectCancelEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Decides whether a browser page's URL is a web page for the web view or a redirect into the app: a
 * URL whose scheme is not a web one (an app route) goes to the app's router and the page gives up
 * its load (OauthRedirectCancelEvent closes it).
 */
public class OauthController {

    /** True when the URL was handled here and the web view must not load it. */
    public static boolean handle(Activity activity, MyWebView webView, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme)) {
            return false;
        }
        UrlHandler.redirect(activity, url);
        EventBus.getDefault().post(new OauthRedirectCancelEvent(webView));
        return true;
    }
}
