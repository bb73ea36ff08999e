// Stand-in for the Baidu map SDK's weather alert (data holder).
package com.baidu.mapapi.search.weather;

public class WeatherSearchAlerts {
    private String mDesc;
    private String mLevel;
    private String mTitle;
    private String mType;

    public void setDesc(String value) {
        this.mDesc = value;
    }

    public void setLevel(String value) {
        this.mLevel = value;
    }

    public void setTitle(String value) {
        this.mTitle = value;
    }

    public void setType(String value) {
        this.mType = value;
    }
}
