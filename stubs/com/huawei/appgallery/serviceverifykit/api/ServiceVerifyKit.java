// Stand-in for Huawei's service-verify kit API: the builder runs the project's ServiceVerifier and names the best package.
package com.huawei.appgallery.serviceverifykit.api;

import android.content.Context;
import android.content.Intent;

import com.huawei.appgallery.serviceverifykit.a.VerifyResult;
import com.huawei.appgallery.serviceverifykit.c.ServiceVerifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceVerifyKit {
    public static class Builder {
        private Context mContext;
        private Intent mIntent;
        private ComponentType mComponentType;
        private final List<String> mPreferredPkgs = new ArrayList<>();
        private final List<MetaRule> mLegacyInfo = new ArrayList<>();

        public enum ComponentType {
            ACTIVITY,
            BROADCAST
        }

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder setTargetComponent(Intent intent, ComponentType type) {
            this.mIntent = intent;
            this.mComponentType = type;
            return this;
        }

        public Builder setPreferredPkgs(List<String> packages) {
            mPreferredPkgs.clear();
            if (packages != null) {
                mPreferredPkgs.addAll(packages);
            }
            return this;
        }

        /** A meta-data value the target app may carry (counted in its favour). */
        public Builder addLegacyInfo(String key, String value) {
            mLegacyInfo.add(new MetaRule(key, value));
            return this;
        }

        /** The package that passes the checks best, or null. */
        public String genVerifiedPackageName() {
            ServiceVerifier verifier = new ServiceVerifier(mContext);
            verifier.configure(mIntent == null ? null : mIntent.getAction(), null, null, null, null,
                    new HashMap<>(), new HashMap<>(), 0, mPreferredPkgs, mLegacyInfo, 2, null, null,
                    mIntent, mComponentType);
            List<VerifyResult> results = verifier.getVerifiedApps();
            if (results == null || results.isEmpty()) {
                return null;
            }
            VerifyResult best = null;
            for (VerifyResult result : results) {
                if (best == null || result.compareTo(best) > 0) {
                    best = result;
                }
            }
            return best.getPackageName();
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
