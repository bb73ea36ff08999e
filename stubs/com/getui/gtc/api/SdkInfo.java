// Stand-in for Getui GTC's description of a sub-SDK to load (module, app id, version, client id).
package com.getui.gtc.api;

public class SdkInfo {
    private final String moduleName;
    private final String appid;
    private final String version;
    private final String cid;

    private SdkInfo(Builder builder) {
        this.moduleName = builder.moduleName;
        this.appid = builder.appid;
        this.version = builder.version;
        this.cid = builder.cid;
    }

    public String getModuleName() {
        return moduleName;
    }

    public static class Builder {
        private String moduleName;
        private String appid;
        private String version;
        private String cid;

        public Builder moduleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }

        public Builder appid(String appid) {
            this.appid = appid;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public SdkInfo build() {
            return new SdkInfo(this);
        }
    }
}
