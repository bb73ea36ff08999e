package com.taltevo.android.sdk.map;

import java.util.ArrayList;
import java.util.List;

/** One page of the places a search found. */
public class PoiResultMsg {
    private List<PoiMsg> poiInfoList = new ArrayList<>();

    public List<PoiMsg> getPoiInfoList() {
        return poiInfoList;
    }

    public void setPoiInfoList(List<PoiMsg> poiInfoList) {
        this.poiInfoList = poiInfoList;
    }
}
