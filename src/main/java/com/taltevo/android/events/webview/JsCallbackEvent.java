package com.taltevo.android.events.webview;

import android.content.Intent;

/** An activity result for a JS-bridge call. */
public class JsCallbackEvent {

    public final int requestCode;
    public final int resultCode;
    public final Intent intent;

    public JsCallbackEvent(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
