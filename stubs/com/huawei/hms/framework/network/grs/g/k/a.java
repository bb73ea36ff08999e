// Stand-in for Huawei GRS's server list: the app ships no GRS server config, so there is none.
package com.huawei.hms.framework.network.grs.g.k;

import android.content.Context;

import com.huawei.hms.framework.network.grs.g.l.d;

public class a {
    public static d a(Context context) {
        return null;
    }
}
