// Stand-in for the Baidu map SDK's route share-URL request (its parameters would go to Baidu's share server).
package com.baidu.platform.core.f;

import com.baidu.mapapi.search.share.RouteShareURLOption;

public class e extends com.baidu.platform.base.e {
    public e(RouteShareURLOption option) {
    }

    @Override
    public String a(com.baidu.platform.domain.c domain) {
        return "";
    }
}
