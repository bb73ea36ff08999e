package com.taltevo.android.sdk.map;

import java.util.List;

/*
 * Written by P11 (office modules), whose resource detail opens the address map; the part that
 * owns the map wrapper may replace it.
 */
/** The places a search found. */
public class PoiResultMsg {
    private List<PoiMsg> poiInfoList;

    public List<PoiMsg> getPoiInfoList() {
        return poiInfoList;
    }

    public void setPoiInfoList(List<PoiMsg> poiInfoList) {
        this.poiInfoList = poiInfoList;
    }
}
