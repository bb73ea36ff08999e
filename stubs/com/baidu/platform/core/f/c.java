// Stand-in for the Baidu map SDK's POI-detail share-URL request (its parameters would go to Baidu's share server).
package com.baidu.platform.core.f;

import com.baidu.mapapi.search.share.PoiDetailShareURLOption;

public class c extends com.baidu.platform.base.e {
    public c(PoiDetailShareURLOption option) {
    }

    @Override
    public String a(com.baidu.platform.domain.c domain) {
        return "";
    }
}
