// Stand-in for the Baidu map SDK's search request base: collects the query parameters.
package com.baidu.platform.base;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class e {
    protected final Params a = new Params();

    /** The request URL on the given search domain. */
    public abstract String a(com.baidu.platform.domain.c domain);

    public static class Params {
        private final Map<String, String> mValues = new LinkedHashMap<>();

        public void a(String key, String value) {
            mValues.put(key, value);
        }
    }
}
