package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.Network;
import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.VolleyError;

import java.io.IOException;

/**
 * Performs requests through an HttpStack; an answer outside 2xx or an I/O failure becomes a
 * VolleyError.
 */
public class BasicNetwork implements Network {
    private final HttpStack mHttpStack;

    public BasicNetwork(HttpStack httpStack) {
        mHttpStack = httpStack;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        NetworkResponse response;
        try {
            response = mHttpStack.performRequest(request);
        } catch (IOException e) {
            throw new VolleyError(e.toString(), e);
        }
        if (response.statusCode < 200 || response.statusCode > 299) {
            throw new VolleyError(response);
        }
        return response;
    }
}
