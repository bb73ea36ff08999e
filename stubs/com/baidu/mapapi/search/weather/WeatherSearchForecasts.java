// Stand-in for the Baidu map SDK's daily weather forecast (data holder).
package com.baidu.mapapi.search.weather;

public class WeatherSearchForecasts {
    private String mDate;
    private int mHighestTemp;
    private int mLowestTemp;
    private String mPhenomenonDay;
    private String mPhenomenonNight;
    private String mWeek;
    private String mWindDirectionDay;
    private String mWindPowerDay;
    private String mWindDirectionNight;
    private String mWindPowerNight;
    private int mAirQualityIndex;

    public void setDate(String value) {
        this.mDate = value;
    }

    public void setHighestTemp(int value) {
        this.mHighestTemp = value;
    }

    public void setLowestTemp(int value) {
        this.mLowestTemp = value;
    }

    public void setPhenomenonDay(String value) {
        this.mPhenomenonDay = value;
    }

    public void setPhenomenonNight(String value) {
        this.mPhenomenonNight = value;
    }

    public void setWeek(String value) {
        this.mWeek = value;
    }

    public void setWindDirectionDay(String value) {
        this.mWindDirectionDay = value;
    }

    public void setWindPowerDay(String value) {
        this.mWindPowerDay = value;
    }

    public void setWindDirectionNight(String value) {
        this.mWindDirectionNight = value;
    }

    public void setWindPowerNight(String value) {
        this.mWindPowerNight = value;
    }

    public void setAirQualityIndex(int value) {
        this.mAirQualityIndex = value;
    }
}
