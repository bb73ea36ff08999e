// Stand-in for Huawei GRS's answer store: the route answer cache, its backup and the query runner; keeps good answers.
package com.huawei.hms.framework.network.grs.e;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.g.GrsRequester;

public class a {
    private static final String EXPIRE_SUFFIX = "time";

    private final c mCache;
    private final c mBackupCache;
    private final GrsRequester mRequester;

    public a(Context context) {
        this.mCache = new c(context, "grs_conf_");
        this.mBackupCache = new c(context, "grs_services_");
        this.mRequester = new GrsRequester(this);
    }

    public c a() {
        return mCache;
    }

    public GrsRequester b() {
        return mRequester;
    }

    public c c() {
        return mBackupCache;
    }

    /** Keeps a good answer with its expiry time under the key of the query values. */
    public void a(GrsBaseInfo baseInfo, com.huawei.hms.framework.network.grs.g.e response, Context context,
                  com.huawei.hms.framework.network.grs.g.l.c task) {
        if (response == null || !response.m()) {
            return;
        }
        String key = baseInfo.getGrsParasKey(false, true, context);
        mCache.b(key, response.i());
        mCache.b(key + EXPIRE_SUFFIX, response.getExpireTime());
    }
}
