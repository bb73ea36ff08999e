// Stand-in for Huawei GRS's client: the address of a service key from the app's local route config.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

import com.huawei.hms.framework.network.grs.f.b;

public class GrsClient {
    private final Context mContext;
    private final GrsBaseInfo mBaseInfo;

    public GrsClient(Context context, GrsBaseInfo baseInfo) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mBaseInfo = baseInfo;
    }

    public String synGetGrsUrl(String serviceName, String key) {
        b repository = b.a(mContext.getPackageName(), mBaseInfo);
        if (repository == null) {
            repository = new b(mContext, mBaseInfo, true);
            repository.a(mBaseInfo);
        }
        return repository.a(mContext, new com.huawei.hms.framework.network.grs.e.a(mContext), mBaseInfo, serviceName, key, true);
    }
}
