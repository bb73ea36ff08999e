// Stand-in for the Baidu map SDK's real-time weather (data holder).
package com.baidu.mapapi.search.weather;

public class WeatherSearchRealTime {
    private String mPhenomenon;
    private int mTemperature;
    private int mSensoryTemp;
    private int mRelativeHumidity;
    private String mWindPower;
    private String mWindDirection;
    private String mUpdateTime;
    private float mCO;
    private int mNO2;
    private int mPM10;
    private int mPM2_5;
    private int mClouds;
    private int mAirQualityIndex;
    private int mSO2;
    private int mVisibility;
    private int mO3;
    private int mHourlyPrecipitation;

    public void setPhenomenon(String value) {
        this.mPhenomenon = value;
    }

    public void setTemperature(int value) {
        this.mTemperature = value;
    }

    public void setSensoryTemp(int value) {
        this.mSensoryTemp = value;
    }

    public void setRelativeHumidity(int value) {
        this.mRelativeHumidity = value;
    }

    public void setWindPower(String value) {
        this.mWindPower = value;
    }

    public void setWindDirection(String value) {
        this.mWindDirection = value;
    }

    public void setUpdateTime(String value) {
        this.mUpdateTime = value;
    }

    public void setCO(float value) {
        this.mCO = value;
    }

    public void setNO2(int value) {
        this.mNO2 = value;
    }

    public void setPM10(int value) {
        this.mPM10 = value;
    }

    public void setPM2_5(int value) {
        this.mPM2_5 = value;
    }

    public void setClouds(int value) {
        this.mClouds = value;
    }

    public void setAirQualityIndex(int value) {
        this.mAirQualityIndex = value;
    }

    public void setSO2(int value) {
        this.mSO2 = value;
    }

    public void setVisibility(int value) {
        this.mVisibility = value;
    }

    public void setO3(int value) {
        this.mO3 = value;
    }

    public void setHourlyPrecipitation(int value) {
        this.mHourlyPrecipitation = value;
    }
}
