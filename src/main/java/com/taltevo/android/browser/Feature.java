package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** A group of native calls that a page's JavaScript may make (one instance per page). */
public class Feature {

    private final FeatureProxy proxy;
    private boolean recycled;

    public Feature(FeatureProxy proxy) {
        this.proxy = proxy;
    }

    public FeatureProxy getProxy() {
        return proxy;
    }

    public Context getContext() {
        return proxy.getContext();
    }

    public Activity getActivity() {
        return proxy.getActivity();
    }

    public MyWebView getWebView() {
        return proxy.getWebView();
    }

    public void startActivity(Intent intent) {
        proxy.startActivity(intent);
    }

    public void startActivityForResult(int requestCode, Intent intent) {
        proxy.startActivityForResult(this, requestCode, intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The page is going away: let go of what the feature holds. */
    protected void onRecycle() {
        recycled = true;
    }

    final void recycle() {
        onRecycle();
    }

    /** Whether the page of this feature is still shown. */
    public boolean valid() {
        return !recycled && proxy.getActivityProxy() != null;
    }
}
