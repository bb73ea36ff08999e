package com.taltevo.android.volley.framwork;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request of the framework. A RequestQueue performs it on a worker thread, the subclass
 * parses the answer there (parseNetworkResponse), and the result or error is delivered on the main
 * thread unless the request was cancelled meanwhile.
 */
public abstract class Request<T> {
    public static final String GET = "GET";
    public static final String POST = "POST";

    private final String mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private Object mTag;
    private volatile boolean mCanceled;
    private boolean mIgnoreHistory;
    private RequestQueue mRequestQueue;

    protected Request(String method, String url, Response.ErrorListener errorListener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = errorListener;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public Request<T> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    /**
     * With true, no stored earlier answer ("history") stands in for this request when the network
     * fails, and its own answer is not stored either.
     */
    public Request<T> setIgnoreHistory(boolean ignoreHistory) {
        mIgnoreHistory = ignoreHistory;
        return this;
    }

    public boolean isIgnoreHistory() {
        return mIgnoreHistory;
    }

    /** No result or error is delivered after this. */
    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public String getCacheKey() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /** The body to send, or null for none; called on the worker thread. */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public int getTimeoutMs() {
        return 15000;
    }

    /** Whether good answers are stored in the queue's cache and may be read back from it. */
    public boolean shouldCache() {
        return false;
    }

    /** Whether a stored answer is used without asking the network (otherwise only when it fails). */
    public boolean isCacheFirst() {
        return false;
    }

    /** Whether this parsed answer is good enough to be stored. */
    protected boolean shouldStore(T result) {
        return true;
    }

    /** Called when the request enters a queue, on the caller's thread. */
    protected void onQueued() {
    }

    /** Parses the answer; called on the worker thread. */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Delivers the parsed result; called on the main thread. */
    protected abstract void deliverResponse(T response);

    /** Delivers a failure; called on the main thread. */
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    void setRequestQueue(RequestQueue requestQueue) {
        mRequestQueue = requestQueue;
    }

    void finish() {
        if (mRequestQueue != null) {
            mRequestQueue.finish(this);
        }
    }

    @Override
    public String toString() {
        return mMethod + " " + mUrl;
    }
}
