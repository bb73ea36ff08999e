// Stand-in for Huawei HMS framework's analytics event values.
package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;

public class HianalyticsBaseData {
    private final LinkedHashMap<String, String> mData = new LinkedHashMap<>();

    public HianalyticsBaseData put(String key, String value) {
        mData.put(key, value);
        return this;
    }

    public HianalyticsBaseData put(String key, long value) {
        mData.put(key, String.valueOf(value));
        return this;
    }

    public HianalyticsBaseData put(LinkedHashMap<String, String> values) {
        if (values != null) {
            mData.putAll(values);
        }
        return this;
    }

    public LinkedHashMap<String, String> get() {
        return mData;
    }
}
