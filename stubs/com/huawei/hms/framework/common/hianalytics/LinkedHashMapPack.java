// Stand-in for Huawei HMS framework's ordered report values.
package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;

public class LinkedHashMapPack {
    private final LinkedHashMap<String, String> mValues = new LinkedHashMap<>();

    public LinkedHashMapPack put(String key, String value) {
        mValues.put(key, value);
        return this;
    }

    public LinkedHashMapPack put(String key, long value) {
        mValues.put(key, String.valueOf(value));
        return this;
    }

    public LinkedHashMap<String, String> getAll() {
        return mValues;
    }
}
