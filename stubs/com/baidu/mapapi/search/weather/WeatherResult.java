// Stand-in for the Baidu map SDK's weather search result.
package com.baidu.mapapi.search.weather;

import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class WeatherResult extends SearchResult {
    private WeatherSearchLocation mLocation;
    private WeatherSearchRealTime mRealTimeWeather;
    private List<WeatherSearchForecasts> mForecasts;
    private List<WeatherSearchAlerts> mWeatherAlerts;
    private List<WeatherLifeIndexes> mLifeIndexes;
    private List<WeatherSearchForecastForHours> mForecastHours;

    public int status;

    public WeatherSearchLocation getLocation() {
        return mLocation;
    }

    public void setLocation(WeatherSearchLocation value) {
        this.mLocation = value;
    }

    public WeatherSearchRealTime getRealTimeWeather() {
        return mRealTimeWeather;
    }

    public void setRealTimeWeather(WeatherSearchRealTime value) {
        this.mRealTimeWeather = value;
    }

    public List<WeatherSearchForecasts> getForecasts() {
        return mForecasts;
    }

    public void setForecasts(List<WeatherSearchForecasts> value) {
        this.mForecasts = value;
    }

    public List<WeatherSearchAlerts> getWeatherAlerts() {
        return mWeatherAlerts;
    }

    public void setWeatherAlerts(List<WeatherSearchAlerts> value) {
        this.mWeatherAlerts = value;
    }

    public List<WeatherLifeIndexes> getLifeIndexes() {
        return mLifeIndexes;
    }

    public void setLifeIndexes(List<WeatherLifeIndexes> value) {
        this.mLifeIndexes = value;
    }

    public List<WeatherSearchForecastForHours> getForecastHours() {
        return mForecastHours;
    }

    public void setForecastHours(List<WeatherSearchForecastForHours> value) {
        this.mForecastHours = value;
    }
}
