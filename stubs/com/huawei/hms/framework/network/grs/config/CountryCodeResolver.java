// Stand-in for Huawei GRS's country code choice: no route rule gives null; else the service, registration or issue country.
package com.huawei.hms.framework.network.grs.config;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.CacheManager;

public class CountryCodeResolver {
    public static String resolve(Context context, CacheManager cacheManager, String routeBy,
                                 GrsBaseInfo grsBaseInfo, boolean isTraversal) {
        if (TextUtils.isEmpty(routeBy)) {
            return null;
        }
        if (!TextUtils.isEmpty(grsBaseInfo.getSerCountry())) {
            return grsBaseInfo.getSerCountry();
        }
        if (!TextUtils.isEmpty(grsBaseInfo.getRegCountry())) {
            return grsBaseInfo.getRegCountry();
        }
        if (!TextUtils.isEmpty(grsBaseInfo.getIssueCountry())) {
            return grsBaseInfo.getIssueCountry();
        }
        return "";
    }
}
