// Stand-in for Huawei GRS's parser of a route answer: {service: {key: address}}.
package com.huawei.hms.framework.network.grs;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigParser {
    public static Map<String, Map<String, String>> parse(String content) {
        Map<String, Map<String, String>> result = new HashMap<>(16);
        if (TextUtils.isEmpty(content)) {
            return result;
        }
        try {
            JSONObject services = new JSONObject(content);
            Iterator<String> names = services.keys();
            while (names.hasNext()) {
                String name = names.next();
                JSONObject values = services.optJSONObject(name);
                if (values == null) {
                    continue;
                }
                Map<String, String> map = new HashMap<>(16);
                Iterator<String> keys = values.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, values.getString(key));
                }
                result.put(name, map);
            }
        } catch (JSONException e) {
            result.clear();
        }
        return result;
    }
}
