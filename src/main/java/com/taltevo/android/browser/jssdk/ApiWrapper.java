package com.taltevo.android.browser.jssdk;

import android.util.SparseArray;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;

/** Base of the jssdk APIs: keeps the calls that wait for a result (an activity, a broadcast) under a request code. */
public class ApiWrapper extends Feature {

    private static int sNextId = 1;

    private final SparseArray<JsContext> jsContexts = new SparseArray<>();
    private final SparseArray<String> options = new SparseArray<>();

    public ApiWrapper(FeatureProxy proxy) {
        super(proxy);
    }

    /** A request code of its own for the next waiting call (activity request codes stay below 0x10000). */
    protected int contextIdGenerator() {
        synchronized (ApiWrapper.class) {
            int id = sNextId;
            sNextId = sNextId >= 0xFFFF ? 1 : sNextId + 1;
            return id;
        }
    }

    protected void newJsContext(int requestCode, JsContext jsContext, String option) {
        jsContexts.put(requestCode, jsContext);
        options.put(requestCode, option);
    }

    protected JsContext getJsContext(int requestCode) {
        return jsContexts.get(requestCode);
    }

    protected String getOption(int requestCode) {
        return options.get(requestCode);
    }

    protected void expiredJsContext(int requestCode) {
        jsContexts.remove(requestCode);
        options.remove(requestCode);
    }

    @Override
    protected void onRecycle() {
        for (int i = 0; i < jsContexts.size(); i++) {
            jsContexts.valueAt(i).interrupt();
        }
        jsContexts.clear();
        options.clear();
        super.onRecycle();
    }
}
