// Stand-in for Getui GTC's device-value manager: keeps the settings it is given; device values are not read here (null).
package com.getui.gtc.dim;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DimManager {
    private static final DimManager INSTANCE = new DimManager();
    private final Map<String, String> mSettings = new ConcurrentHashMap<>();

    public static DimManager getInstance() {
        return INSTANCE;
    }

    public <T> T get(DimRequest request) {
        return null;
    }

    public <T> T get(String key) {
        return null;
    }

    /** A setting (e.g. a refresh interval) of one kind for one key. */
    public void set(String kind, String key, String value) {
        mSettings.put(kind + "/" + key, value == null ? "" : value);
    }
}
