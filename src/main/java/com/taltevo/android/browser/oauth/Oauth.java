package com.taltevo.android.browser.oauth;

/** The marks an app page's URL carries in its fragment to ask the browser for a signed (logged-in) visit. */
public enum Oauth {
    SIGN_SUFFIX("sign");

    private final String fragment;

    Oauth(String fragment) {
        this.fragment = fragment;
    }

    public String getFragment() {
        return fragment;
    }
}
