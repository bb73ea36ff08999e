// Stand-in for Getui GTC's config fetch: the config held now (none), with no Getui config server to ask for a newer one.
package com.getui.gtc.request;

import java.util.HashMap;
import java.util.Map;

public class ConfigFetcher {
    public static Map<String, String> fetchWithFallback(RequestListener listener) {
        return new HashMap<>();
    }
}
