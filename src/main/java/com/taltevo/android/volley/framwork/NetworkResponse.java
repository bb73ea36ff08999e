package com.taltevo.android.volley.framwork;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The raw HTTP answer: status, body and headers (header names as the server sent them).
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, List<String>> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.data = data == null ? new byte[0] : data;
        this.headers = headers == null ? Collections.<String, List<String>>emptyMap() : headers;
    }

    /** All values of a header, matched without regard to case. */
    public List<String> getHeaders(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return Collections.emptyList();
    }
}
