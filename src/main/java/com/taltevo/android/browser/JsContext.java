package com.taltevo.android.browser;

import com.taltevo.android.support.json.JSONObject;

/** One call from the page's JavaScript: its argument, and the way back to the page's callback. */
public class JsContext {

    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_ERROR = "error";
    public static final String STATUS_CANCEL = "cancel";
    public static final String STATUS_FAIL = "fail";

    private final FeatureProxy proxy;
    private final String feature;
    private final String action;
    private final String callbackId;
    private final JSONObject arg;
    private volatile boolean finished;

    public JsContext(FeatureProxy proxy, String feature, String action, String callbackId, JSONObject arg) {
        this.proxy = proxy;
        this.feature = feature;
        this.action = action;
        this.callbackId = callbackId;
        this.arg = arg == null ? new JSONObject() : arg;
    }

    public JSONObject getArg() {
        return arg;
    }

    /** The page gets no (further) answer to this call. */
    public void interrupt() {
        finished = true;
    }

    public void success(JSONObject data) {
        success(data, true);
    }

    /** Answers the call; with finish false the page may be answered again (event listeners, menus). */
    public void success(JSONObject data, boolean finish) {
        answer(STATUS_SUCCESS, data, finish);
    }

    public void error(String message, JSONObject data, boolean finish) {
        JSONObject ret = data == null ? new JSONObject() : data;
        if (message != null) {
            ret.put("message", message);
        }
        answer(STATUS_ERROR, ret, finish);
    }

    public void cancel() {
        answer(STATUS_CANCEL, null, true);
    }

    public void fail() {
        fail(null);
    }

    public void fail(JSONObject data) {
        answer(STATUS_FAIL, data, true);
    }

    public boolean isFinished() {
        return finished;
    }

    private void answer(String status, JSONObject data, boolean finish) {
        if (finished) {
            return;
        }
        if (finish) {
            finished = true;
        }
        proxy.callback(callbackId, status, data, !finish);
    }

    @Override
    public String toString() {
        return feature + "." + action + "(" + arg + ") #" + callbackId;
    }
}
