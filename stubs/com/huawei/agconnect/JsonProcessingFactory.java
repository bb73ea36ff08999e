// Stand-in for Huawei AGConnect's registry of computed config options (none are registered here).
package com.huawei.agconnect;

import java.util.HashMap;
import java.util.Map;

public class JsonProcessingFactory {
    private static final Map<String, JsonProcessor> PROCESSORS = new HashMap<>();

    public static Map<String, JsonProcessor> getProcessors() {
        return PROCESSORS;
    }

    public interface JsonProcessor {
        String processOption(AGConnectOptions options);
    }
}
