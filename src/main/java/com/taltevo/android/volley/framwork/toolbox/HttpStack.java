package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;

import java.io.IOException;

/**
 * Sends one request and reads whatever status the server answers with.
 */
public interface HttpStack {
    NetworkResponse performRequest(Request<?> request) throws IOException;
}
