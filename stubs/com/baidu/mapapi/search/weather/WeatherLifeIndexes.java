// Stand-in for the Baidu map SDK's weather life index (data holder).
package com.baidu.mapapi.search.weather;

public class WeatherLifeIndexes {
    private String mBrief;
    private String mDetail;
    private String mName;

    public void setBrief(String value) {
        this.mBrief = value;
    }

    public void setDetail(String value) {
        this.mDetail = value;
    }

    public void setName(String value) {
        this.mName = value;
    }
}
