package com.taltevo.android.volley.vendor;

import android.content.Intent;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.rest.RestResponseBase;

/**
 * A RestCallback for modules whose requests are made by a helper object but run, shown and
 * cancelled by the screen that owns it: the screen implements call/cancel (usually through its
 * executeRequest/executeCancel), the progress hooks, starting activities for a result, and the
 * outcome methods. onError returning false leaves the error to the framework's handling.
 */
public abstract class RequestHandler implements RestCallback {

    /** Receives the result of an activity started through requestForResult. */
    public interface OnRequestForResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public abstract void call(Request<?> request);

    public abstract void cancel(Request<?> request);

    public abstract void progressShow();

    public abstract void progressHide();

    public abstract void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode);

    public abstract void onComplete(RestRequestBase request, RestResponseBase response);

    public abstract boolean onError(RestRequestBase request, int errorCode, String errorDescription);

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }
}
