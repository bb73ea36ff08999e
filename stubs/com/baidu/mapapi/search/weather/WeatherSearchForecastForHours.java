// Stand-in for the Baidu map SDK's hourly weather forecast (data holder).
package com.baidu.mapapi.search.weather;

public class WeatherSearchForecastForHours {
    private int mClouds;
    private String mDataTime;
    private int mHourlyPrecipitation;
    private int mRelativeHumidity;
    private int mTemperature;
    private String mPhenomenon;
    private String mWindDirection;
    private String mWindPower;

    public void setClouds(int value) {
        this.mClouds = value;
    }

    public void setDataTime(String value) {
        this.mDataTime = value;
    }

    public void setHourlyPrecipitation(int value) {
        this.mHourlyPrecipitation = value;
    }

    public void setRelativeHumidity(int value) {
        this.mRelativeHumidity = value;
    }

    public void setTemperature(int value) {
        this.mTemperature = value;
    }

    public void setPhenomenon(String value) {
        this.mPhenomenon = value;
    }

    public void setWindDirection(String value) {
        this.mWindDirection = value;
    }

    public void setWindPower(String value) {
        this.mWindPower = value;
    }
}
