// Stand-in for the Getui push SDK's IDC list helper: the addresses of a JSON array, comma-separated.
package com.igexin.push.core.command;

import org.json.JSONArray;

public final class g {
    public static String a(JSONArray list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list != null && i < list.length(); i++) {
            String item = list.optString(i);
            if (item == null || item.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
