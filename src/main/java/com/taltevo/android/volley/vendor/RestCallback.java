package com.taltevo.android.volley.vendor;

import com.taltevo.rest.RestResponseBase;

/**
 * Receives the outcome of a RestRequestBase, on the main thread.
 */
public interface RestCallback {

    /**
     * The server answered with errorCode 200; response is of the request's response class.
     * @return true when handled here
     */
    boolean onRestComplete(RestRequestBase request, RestResponseBase response);

    /**
     * The server answered with another errorCode.
     * @return true when handled here; false lets the framework show errorDescription
     */
    boolean onRestError(RestRequestBase request, int errorCode, String errorDescription);

    void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}
