package com.taltevo.android.volley.framwork;

import java.net.SocketTimeoutException;

/**
 * A request that got no usable answer: no connection, a timeout, an HTTP error status or an
 * answer that could not be parsed. networkResponse is set when the server did answer.
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        networkResponse = response;
    }

    public boolean isTimeout() {
        return getCause() instanceof SocketTimeoutException;
    }
}
