// Stand-in for the Baidu map SDK's map status (the centre and the visible bounds).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final LatLng target;
    public final LatLngBounds bound;

    MapStatus(LatLng target) {
        this.target = target;
        this.bound = new LatLngBounds(target, target);
    }
}
