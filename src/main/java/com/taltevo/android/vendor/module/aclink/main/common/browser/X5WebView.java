package com.taltevo.android.vendor.module.aclink.main.common.browser;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/** The web view of the door module's pages (privacy policy, face-opening notes), with scripts on. */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
