package com.taltevo.android.events.webview;

import android.content.Intent;

/** The result of a web page's file chooser. */
public class WebViewChooseFileResultEvent {

    public final int requestCode;
    public final int resultCode;
    public final Intent intent;

    public WebViewChooseFileResultEvent(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
