package com.taltevo.android.volley.vendor;

import com.taltevo.android.volley.vendor.response.UploadRestResponse;

/**
 * Receives the outcome of an UploadRequest, on the main thread.
 */
public interface UploadRestCallback {

    void onUploadComplete(UploadRequest request, UploadRestResponse response);

    /** errorDescription is the server's text or the failure; never null. */
    void onUploadFailed(UploadRequest request, String errorDescription);
}
