// Stand-in for Huawei's service-verify kit API (only the nested types its verifier uses).
package com.huawei.appgallery.serviceverifykit.api;

public class ServiceVerifyKit {
    public static class Builder {
        public enum ComponentType {
            ACTIVITY,
            BROADCAST
        }
    }

    /** A meta-data rule: the key must hold the value. */
    public static class MetaRule {
        private final String mKey;
        private final String mValue;

        public MetaRule(String key, String value) {
            this.mKey = key;
            this.mValue = value;
        }

        public String getKey() {
            return mKey;
        }

        public String getValue() {
            return mValue;
        }
    }
}
