// Stand-in for Huawei GRS's report of the server answers of a query (through the project's ResponseReporter).
package com.huawei.hms.framework.network.grs.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.query.GrsResponse;
import com.huawei.hms.framework.network.grs.query.ResponseReporter;

import org.json.JSONArray;

import java.util.ArrayList;

public class f {
    public static void a(ArrayList<e> responses, long elapsed, JSONArray reporter, Context context) {
        ResponseReporter.report(new ArrayList<GrsResponse>(responses), elapsed, reporter, context);
    }
}
