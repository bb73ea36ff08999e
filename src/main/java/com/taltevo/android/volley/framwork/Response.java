package com.taltevo.android.volley.framwork;

/**
 * The parsed outcome of a request: either a result or an error.
 */
public class Response<T> {

    /** Receives a parsed result, on the main thread. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Receives a failure, on the main thread. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final VolleyError error;

    private Response(T result, VolleyError error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Response<T> success(T result) {
        return new Response<>(result, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
