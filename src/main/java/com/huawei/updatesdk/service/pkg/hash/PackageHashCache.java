package com.huawei.updatesdk.service.pkg.hash;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.framework.core.utils.FileUtils;
import com.huawei.updatesdk.service.config.SdkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets file hash values
 */
public class PackageHashCache {

    private final Map<String, HashCacheInfo> cache = new HashMap<String, HashCacheInfo>();
    private static PackageHashCache instance;

    private PackageHashCache() {
    }

    public synchronized static PackageHashCache getInstance() {
        if (instance == null) {
            instance = new PackageHashCache();
        }
        return instance;
    }

    /**
     * Gets file hash values
     *
     * @return The hash of the file, or null if the package has no source file
     */
    public String getPackageHash(PackageInfo pkgInfo) {
        if (pkgInfo == null || pkgInfo.packageName == null
                || TextUtils.isEmpty(pkgInfo.applicationInfo.sourceDir)) {
            return null;
        }
        HashCacheInfo hashCacheInfo = cache.get(pkgInfo.packageName);
        if ((hashCacheInfo != null)
                && (hashCacheInfo.getLastUpdateTime() == pkgInfo.lastUpdateTime && hashCacheInfo.getVersionCode() == pkgInfo.versionCode)) {
            return hashCacheInfo.getHash();
        }
        StringBuilder newInfo = new StringBuilder();
        newInfo.append(pkgInfo.lastUpdateTime);
        newInfo.append(pkgInfo.versionCode);
        newInfo.append(pkgInfo.packageName);
        String key1 = StringFog.decrypt("") + pkgInfo.packageName;
        String key2 = StringFog.decrypt("") + pkgInfo.packageName;
        String oldInfo = SdkConfig.getInstance().getString(key1);
        boolean updated = !TextUtils.equals(newInfo.toString(), oldInfo);
        if (updated) {
            SdkConfig.getInstance().setStringValue(key1, newInfo.toString());
        }
        String packageHash = SdkConfig.getInstance().getString(key2);

        // Recompute the digest when nothing is stored or the package changed
        if (TextUtils.isEmpty(packageHash) || updated) {
            packageHash = FileUtils.computeFileDigest(pkgInfo.applicationInfo.sourceDir, StringFog.decrypt(""));
            SdkConfig.getInstance().setStringValue(key2, packageHash);
        }
        hashCacheInfo = new HashCacheInfo();
        hashCacheInfo.setHash(packageHash);
        hashCacheInfo.setLastUpdateTime(pkgInfo.lastUpdateTime);
        hashCacheInfo.setVersionCode(pkgInfo.versionCode);
        this.cache.put(pkgInfo.packageName, hashCacheInfo);
        return packageHash;
    }

}
