// Stand-in for Getui GTC's config request callback (failure, or the config and its fallback config).
package com.getui.gtc.request;

import java.util.Map;

public interface RequestListener {
    void onFailure(String message);

    void onSuccess(Map<String, String> config, Map<String, String> fallbackConfig);
}
