// Stand-in for Huawei GRS's cut of a cached services JSON down to the services of a query (comma-separated; empty = all).
package com.huawei.hms.framework.network.grs.g;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class j {
    public static String a(String servicesJson, String services) throws JSONException {
        if (TextUtils.isEmpty(servicesJson)) {
            return "";
        }
        JSONObject all = new JSONObject(servicesJson);
        if (TextUtils.isEmpty(services)) {
            return all.toString();
        }
        List<String> wanted = Arrays.asList(services.split(","));
        JSONObject result = new JSONObject();
        Iterator<String> keys = all.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (wanted.contains(key)) {
                result.put(key, all.get(key));
            }
        }
        return result.toString();
    }
}
