// Stand-in for Huawei GRS's query values in the obfuscated API (base info, context, services asked for).
package com.huawei.hms.framework.network.grs.g.l;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

public class c {
    private final GrsBaseInfo mBaseInfo;
    private final Context mContext;
    private String mServices;

    public c(GrsBaseInfo baseInfo, Context context) {
        this.mBaseInfo = baseInfo;
        this.mContext = context;
    }

    public Context a() {
        return mContext;
    }

    public void a(String services) {
        this.mServices = services;
    }

    public GrsBaseInfo b() {
        return mBaseInfo;
    }

    public String c() {
        return mServices;
    }
}
