package com.huawei.updatesdk.framework.core.utils;

import com.taltevo.android.app.StringFog;

import java.util.HashMap;
import java.util.Map;

public class NameMapping {
    private static final Map<String, String> mappings;
    static {
        Map<String,String> m = new HashMap<>();
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        m.put(StringFog.decrypt(""),StringFog.decrypt(""));
        mappings = m;
    }

    // Returns the mapped value, or the name itself when no mapping exists.
    public static String resolve(String name) {
        if (mappings.containsKey(name)) {
            return mappings.get(name);
        }
        return name;
    }
}
