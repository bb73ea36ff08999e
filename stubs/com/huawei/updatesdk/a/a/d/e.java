// Stand-in for Huawei update SDK's list joining.
package com.huawei.updatesdk.a.a.d;

import java.util.List;

public class e {
    public static String a(List<String> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
