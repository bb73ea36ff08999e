// Stand-in for the Baidu map SDK's change of map status (here: a new centre).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng mTarget;

    MapStatusUpdate(LatLng target) {
        this.mTarget = target;
    }

    MapStatus apply(MapStatus status) {
        return mTarget == null ? status : new MapStatus(mTarget);
    }
}
