package com.taltevo.android.volley.vendor.impl;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.RequestQueue;

/**
 * Runs the app's REST requests on the queue that VolleyTrigger.initialize set up. The tag (an
 * activity, a fragment, a flow's scope...) lets cancelAll stop everything one owner started.
 */
public class RestRequestManager {
    public static RequestQueue mRequestQueue;

    public static void setRequestQueue(RequestQueue requestQueue) {
        RequestQueue old = mRequestQueue;
        mRequestQueue = requestQueue;
        if (old != null && old != requestQueue) {
            old.stop();
        }
    }

    public static void addRequest(Request<?> request, Object tag) {
        if (request == null) {
            return;
        }
        request.setTag(tag);
        mRequestQueue.add(request);
    }

    public static void cancelAll(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public static void cancelRequest(Request<?> request) {
        if (request != null) {
            request.cancel();
        }
    }
}
