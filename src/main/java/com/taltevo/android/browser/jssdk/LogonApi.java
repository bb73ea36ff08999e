package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureProxy;

/** Registered in FeatureConfig; no file of the app defines its calls, so it has none (only what its registration needs). */
public class LogonApi extends ApiWrapper {

    public LogonApi(FeatureProxy proxy) {
        super(proxy);
    }
}
