package com.taltevo.android.volley.framwork;

/**
 * Performs one request over the wire.
 */
public interface Network {
    NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
