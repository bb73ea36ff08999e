package com.taltevo.android.browser.oauth;

import android.text.TextUtils;

/** Puts the user's signature into the URL of a page that asked for it (with the fragment Oauth.SIGN_SUFFIX). */
public class OauthHelper {

    /**
     * The URL without its sign mark, its query extended by the signature's parameters
     * ("name=value&amp;..."); any other fragment stays at the end.
     */
    public static String sign(String url, String queryParameters) {
        if (url == null) {
            return null;
        }
        String fragment = FragmentFilter.parse(url);
        int hash = url.indexOf('#');
        String base = hash >= 0 ? url.substring(0, hash) : url;
        if (!TextUtils.isEmpty(queryParameters)) {
            base = base + (base.indexOf('?') >= 0 ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?") + queryParameters;
        }
        if (!TextUtils.isEmpty(fragment) && !fragment.equalsIgnoreCase(Oauth.SIGN_SUFFIX.getFragment())) {
            base = base + "#" + fragment;
        }
        return base;
    }
}
