package com.taltevo.android.volley.vendor.tools;

import java.util.List;

/**
 * Helpers of the REST framework.
 */
public class VolleyUtils {

    /**
     * The URL without the query parameters named in params (for cache keys, so that URLs that
     * differ only in, say, a signature share one entry). The fragment is kept.
     */
    public static String ignoreCacheUrlParams(String url, List<String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        int query = url.indexOf('?');
        if (query < 0) {
            return url;
        }
        int hash = url.indexOf('#', query);
        String fragment = hash < 0 ? "" : url.substring(hash);
        String queryString = hash < 0 ? url.substring(query + 1) : url.substring(query + 1, hash);
        StringBuilder kept = new StringBuilder();
        for (String pair : queryString.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (params.contains(name)) {
                continue;
            }
            kept.append(kept.length() == 0 ? "" : "&").append(pair);
        }
        return url.substring(0, query) + (kept.length() == 0 ? "" : "?" + kept) + fragment;
    }
}
