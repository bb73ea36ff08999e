package com.taltevo.android.utils;

import android.net.Uri;

import java.util.Map;

public class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Adds an encoded query ("a=1&b=2") to the URL, before any "#fragment", with "?" or "&" as
     * the URL needs.
     */
    public static String appendParameters(String url, String query) {
        if (url == null || query == null) {
            return url;
        }
        String q = query;
        while (q.startsWith("&") || q.startsWith("?")) {
            q = q.substring(1);
        }
        if (q.isEmpty()) {
            return url;
        }
        String fragment = "";
        int hash = url.indexOf('#');
        String base = url;
        if (hash >= 0) {
            fragment = url.substring(hash);
            base = url.substring(0, hash);
        }
        String separator;
        if (base.indexOf('?') < 0) {
            separator = "?";
        } else if (base.endsWith("?") || base.endsWith("&")) {
            separator = "";
        } else {
            separator = "&";
        }
        return base + separator + q + fragment;
    }

    /** Adds the parameters, each key and value encoded. */
    public static String appendParameters(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(Uri.encode(entry.getKey())).append('=')
                    .append(entry.getValue() == null ? "" : Uri.encode(entry.getValue()));
        }
        return appendParameters(url, query.toString());
    }
}
