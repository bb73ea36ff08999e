// Stand-in for the Baidu map SDK's item of a map layer (its JSON form).
package com.baidu.platform.comapi.map;

public class OverlayItem {
    public String toJson() {
        return "{}";
    }
}
