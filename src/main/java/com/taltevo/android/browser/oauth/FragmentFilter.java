package com.taltevo.android.browser.oauth;

import android.net.Uri;

/** The fragment of a URL (after '#'), where the app's pages carry their sign-in marks. */
public class FragmentFilter {

    /** The URL's fragment, "" when it has none. */
    public static String parse(String url) {
        if (url == null) {
            return "";
        }
        String fragment = Uri.parse(url).getFragment();
        return fragment == null ? "" : fragment;
    }
}
