package com.taltevo.android.browser;

import android.content.Intent;

/** Hands a feature's activity request to the screen and its result back to the feature. */
public class RequestProxy {

    /** One request: the intent to start, and the feature that gets the result under its request code. */
    public static class RequestResult {
        private final Feature feature;
        private final int requestCode;
        private final Intent intent;

        public RequestResult(Feature feature, int requestCode, Intent intent) {
            this.feature = feature;
            this.requestCode = requestCode;
            this.intent = intent;
        }

        public Intent getIntent() {
            return intent;
        }

        public void setResultData(int resultCode, Intent data) {
            feature.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void startActivityForResult(ActivityProxy activityProxy, Feature feature, int requestCode, Intent intent) {
        activityProxy.startActivityForResult(new RequestResult(feature, requestCode, intent));
    }
}
