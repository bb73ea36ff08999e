// Stand-in for the Baidu map SDK's location share-URL request (its parameters would go to Baidu's share server).
package com.baidu.platform.core.f;

import com.baidu.mapapi.search.share.LocationShareURLOption;

public class b extends com.baidu.platform.base.e {
    public b(LocationShareURLOption option) {
    }

    @Override
    public String a(com.baidu.platform.domain.c domain) {
        return "";
    }
}
