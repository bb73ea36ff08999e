// Stand-in for Huawei GRS's callback of one server answer.
package com.huawei.hms.framework.network.grs.g;

public interface a {
    void a(e response);
}
