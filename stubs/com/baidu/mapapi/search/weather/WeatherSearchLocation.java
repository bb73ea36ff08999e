// Stand-in for the Baidu map SDK's weather search location (data holder).
package com.baidu.mapapi.search.weather;

public class WeatherSearchLocation {
    private String mCountry;
    private String mProvince;
    private String mCity;
    private String mDistrictName;
    private String mDistrictID;

    public void setCountry(String value) {
        this.mCountry = value;
    }

    public void setProvince(String value) {
        this.mProvince = value;
    }

    public void setCity(String value) {
        this.mCity = value;
    }

    public void setDistrictName(String value) {
        this.mDistrictName = value;
    }

    public void setDistrictID(String value) {
        this.mDistrictID = value;
    }
}
