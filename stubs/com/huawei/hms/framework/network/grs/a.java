// Stand-in for Huawei GRS's lookup in a route answer: the address of a key of a service ("" if absent).
package com.huawei.hms.framework.network.grs;

import android.text.TextUtils;

import org.json.JSONObject;

public class a {
    public static String a(String content, String serviceName, String key) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            JSONObject service = new JSONObject(content).optJSONObject(serviceName);
            return service == null ? "" : service.optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
