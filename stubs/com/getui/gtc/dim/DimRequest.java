// Stand-in for Getui GTC's device-value request (key, cache times, system-call permission, use of expired values).
package com.getui.gtc.dim;

public class DimRequest {
    final String key;
    final long ramCacheValidTime;
    final long storageCacheValidTime;
    final AllowSysCall allowSysCall;
    final boolean useExpiredCacheForReserve;

    private DimRequest(Builder builder) {
        this.key = builder.key;
        this.ramCacheValidTime = builder.ramCacheValidTime;
        this.storageCacheValidTime = builder.storageCacheValidTime;
        this.allowSysCall = builder.allowSysCall;
        this.useExpiredCacheForReserve = builder.useExpiredCacheForReserve;
    }

    public static class Builder {
        private String key;
        private long ramCacheValidTime = -1;
        private long storageCacheValidTime = -1;
        private AllowSysCall allowSysCall;
        private boolean useExpiredCacheForReserve;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder ramCacheValidTime(long time) {
            this.ramCacheValidTime = time;
            return this;
        }

        public Builder storageCacheValidTime(long time) {
            this.storageCacheValidTime = time;
            return this;
        }

        public Builder allowSysCall(AllowSysCall allow) {
            this.allowSysCall = allow;
            return this;
        }

        public Builder useExpiredCacheForReserve(boolean use) {
            this.useExpiredCacheForReserve = use;
            return this;
        }

        public DimRequest build() {
            return new DimRequest(this);
        }
    }
}
