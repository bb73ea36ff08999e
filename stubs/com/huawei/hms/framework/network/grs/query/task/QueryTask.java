// Stand-in for Huawei GRS's route query (values, context and the services it asks for; empty = all).
package com.huawei.hms.framework.network.grs.query.task;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryTask {
    private final GrsBaseInfo mGrsBaseInfo;
    private final Context mContext;
    private final List<String> mServiceList = new ArrayList<>();

    public QueryTask(GrsBaseInfo grsBaseInfo, Context context) {
        this.mGrsBaseInfo = grsBaseInfo;
        this.mContext = context;
    }

    public List<String> getServiceList() {
        return mServiceList;
    }
}
