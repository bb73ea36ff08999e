// Stand-in for Huawei GRS's callback of one route query request.
package com.huawei.hms.framework.network.grs.query;

public interface RequestCallback {
    void onResponse(GrsResponse response);
}
