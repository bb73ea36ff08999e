// Stand-in for Huawei update SDK's device kind as the store wants it (its name and the extra device values).
package com.huawei.updatesdk.b.c;

import java.util.List;

public class c {
    private final String mName;
    private final List<String> mInfos;

    public c(String name, List<String> infos) {
        this.mName = name;
        this.mInfos = infos;
    }

    public String a() {
        return mName;
    }

    public List<String> g() {
        return mInfos;
    }
}
