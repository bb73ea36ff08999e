package com.baidu.platform.core.h;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.weather.OnGetWeatherResultListener;
import com.baidu.mapapi.search.weather.WeatherLifeIndexes;
import com.baidu.mapapi.search.weather.WeatherResult;
import com.baidu.mapapi.search.weather.WeatherSearchAlerts;
import com.baidu.mapapi.search.weather.WeatherSearchForecastForHours;
import com.baidu.mapapi.search.weather.WeatherSearchForecasts;
import com.baidu.mapapi.search.weather.WeatherSearchLocation;
import com.baidu.mapapi.search.weather.WeatherSearchRealTime;
import com.taltevo.android.app.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b extends com.baidu.platform.base.d {
    public b() {
    }

    private void a(WeatherSearchLocation weatherLoc, JSONObject json) {
        weatherLoc.setCountry(json.optString(StringFog.decrypt("")));
        weatherLoc.setProvince(json.optString(StringFog.decrypt("")));
        weatherLoc.setCity(json.optString(StringFog.decrypt("")));
        weatherLoc.setDistrictName(json.optString(StringFog.decrypt("")));
        weatherLoc.setDistrictID(json.optString(StringFog.decrypt("")));
    }

    private void a(WeatherSearchRealTime weatherRealTm, JSONObject json) {
        weatherRealTm.setPhenomenon(json.optString(StringFog.decrypt("")));
        weatherRealTm.setTemperature(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setSensoryTemp(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setRelativeHumidity(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setWindPower(json.optString(StringFog.decrypt("")));
        weatherRealTm.setWindDirection(json.optString(StringFog.decrypt("")));
        weatherRealTm.setUpdateTime(json.optString(StringFog.decrypt("")));
        weatherRealTm.setCO((float)json.optDouble(StringFog.decrypt("")));
        weatherRealTm.setNO2(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setPM10(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setPM2_5(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setClouds(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setAirQualityIndex(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setSO2(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setVisibility(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setO3(json.optInt(StringFog.decrypt("")));
        weatherRealTm.setHourlyPrecipitation(json.optInt(StringFog.decrypt("")));
    }

    private boolean a(JSONObject json, WeatherResult weatherResult) {
        weatherResult.status = json.optInt(StringFog.decrypt(""));
        JSONObject resultObj = json.optJSONObject(StringFog.decrypt(""));
        if (resultObj == null) {
            return false;
        } else {
            this.b(resultObj, weatherResult);
            this.c(resultObj, weatherResult);
            this.e(resultObj, weatherResult);
            this.g(resultObj, weatherResult);
            this.d(resultObj, weatherResult);
            this.f(resultObj, weatherResult);
            return true;
        }
    }

    private boolean b(JSONObject resultObj, WeatherResult weatherResult) {
        if (resultObj != null && weatherResult != null) {
            JSONObject locObj = resultObj.optJSONObject(StringFog.decrypt(""));
            if (locObj == null) {
                return false;
            } else {
                WeatherSearchLocation weatherLoc;
                if (weatherResult.getLocation() == null) {
                    weatherLoc = new WeatherSearchLocation();
                    this.a(weatherLoc, locObj);
                    weatherResult.setLocation(weatherLoc);
                } else {
                    weatherLoc = weatherResult.getLocation();
                    this.a(weatherLoc, locObj);
                }

                return true;
            }
        } else {
            return false;
        }
    }

    private boolean c(JSONObject resultObj, WeatherResult weatherResult) {
        if (resultObj != null && weatherResult != null) {
            JSONObject rtObj = resultObj.optJSONObject(StringFog.decrypt(""));
            if (rtObj == null) {
                return false;
            } else {
                WeatherSearchRealTime weatherRealTm;
                if (weatherResult.getRealTimeWeather() == null) {
                    weatherRealTm = new WeatherSearchRealTime();
                    this.a(weatherRealTm, rtObj);
                    weatherResult.setRealTimeWeather(weatherRealTm);
                } else {
                    weatherRealTm = weatherResult.getRealTimeWeather();
                    this.a(weatherRealTm, rtObj);
                }

                return true;
            }
        } else {
            return false;
        }
    }

    private boolean d(JSONObject resultObj, WeatherResult weatherResult) {
        if (resultObj != null && weatherResult != null) {
            JSONArray forecastObjList = resultObj.optJSONArray(StringFog.decrypt(""));
            if (forecastObjList == null) {
                return false;
            } else {
                if (weatherResult.getForecasts() == null) {
                    weatherResult.setForecasts(new ArrayList());
                }

                JSONObject forecastObj = null;

                for(int i = 0; i < forecastObjList.length(); ++i) {
                    try {
                        forecastObj = (JSONObject)forecastObjList.get(i);
                        new WeatherSearchForecasts();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (forecastObj != null) {
                        WeatherSearchForecasts forecast = new WeatherSearchForecasts();
                        forecast.setDate(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setHighestTemp(forecastObj.optInt(StringFog.decrypt("")));
                        forecast.setLowestTemp(forecastObj.optInt(StringFog.decrypt("")));
                        forecast.setPhenomenonDay(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setPhenomenonNight(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setWeek(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setWindDirectionDay(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setWindPowerDay(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setWindDirectionNight(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setWindPowerNight(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setAirQualityIndex(forecastObj.optInt(StringFog.decrypt("")));
                        weatherResult.getForecasts().add(forecast);
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    private boolean e(JSONObject resultObj, WeatherResult weatherResult) {
        if (resultObj != null && weatherResult != null) {
            JSONArray alertObjList = resultObj.optJSONArray(StringFog.decrypt(""));
            if (alertObjList == null) {
                return false;
            } else {
                if (weatherResult.getWeatherAlerts() == null) {
                    weatherResult.setWeatherAlerts(new ArrayList());
                }

                JSONObject alertObj = null;

                for(int i = 0; i < alertObjList.length(); ++i) {
                    try {
                        alertObj = (JSONObject)alertObjList.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (alertObj != null) {
                        WeatherSearchAlerts asWrapper = new WeatherSearchAlerts();
                        asWrapper.setDesc(alertObj.optString(StringFog.decrypt("")));
                        asWrapper.setLevel(alertObj.optString(StringFog.decrypt("")));
                        asWrapper.setTitle(alertObj.optString(StringFog.decrypt("")));
                        asWrapper.setType(alertObj.optString(StringFog.decrypt("")));
                        weatherResult.getWeatherAlerts().add(asWrapper);
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    private boolean f(JSONObject resultObj, WeatherResult weatherResult) {
        if (resultObj != null && weatherResult != null) {
            JSONArray idxObjList = resultObj.optJSONArray(StringFog.decrypt(""));
            if (idxObjList == null) {
                return false;
            } else {
                if (weatherResult.getLifeIndexes() == null) {
                    weatherResult.setLifeIndexes(new ArrayList());
                }

                JSONObject idxObj = null;

                for(int i = 0; i < idxObjList.length(); ++i) {
                    try {
                        idxObj = (JSONObject)idxObjList.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (idxObj != null) {
                        WeatherLifeIndexes idx = new WeatherLifeIndexes();
                        idx.setBrief(idxObj.optString(StringFog.decrypt("")));
                        idx.setDetail(idxObj.optString(StringFog.decrypt("")));
                        idx.setName(idxObj.optString(StringFog.decrypt("")));
                        weatherResult.getLifeIndexes().add(idx);
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    private boolean g(JSONObject resultObj, WeatherResult weatherResult) {
        if (resultObj != null && weatherResult != null) {
            JSONArray forecastObjList = resultObj.optJSONArray(StringFog.decrypt(""));
            if (forecastObjList == null) {
                return false;
            } else {
                if (weatherResult.getForecastHours() == null) {
                    weatherResult.setForecastHours(new ArrayList());
                }

                JSONObject forecastObj = null;

                for(int i = 0; i < forecastObjList.length(); ++i) {
                    try {
                        forecastObj = (JSONObject)forecastObjList.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (forecastObj != null) {
                        WeatherSearchForecastForHours forecast = new WeatherSearchForecastForHours();
                        forecast.setClouds(forecastObj.optInt(StringFog.decrypt("")));
                        forecast.setDataTime(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setHourlyPrecipitation(forecastObj.optInt(StringFog.decrypt("")));
                        forecast.setRelativeHumidity(forecastObj.optInt(StringFog.decrypt("")));
                        forecast.setTemperature(forecastObj.optInt(StringFog.decrypt("")));
                        forecast.setPhenomenon(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setWindDirection(forecastObj.optString(StringFog.decrypt("")));
                        forecast.setWindPower(forecastObj.optString(StringFog.decrypt("")));
                        weatherResult.getForecastHours().add(forecast);
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public SearchResult a(String res) {
        WeatherResult weatherResult = new WeatherResult();
        if (res != null) {
            JSONObject totalJson = null;

            try {
                totalJson = new JSONObject(res);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (totalJson != null && totalJson.length() != 0) {
                if (totalJson.has(StringFog.decrypt(""))) {
                    JSONObject permissionCheck = totalJson.optJSONObject(StringFog.decrypt(""));
                    if (permissionCheck.has(StringFog.decrypt(""))) {
                        weatherResult.error = ERRORNO.PERMISSION_UNFINISHED;
                        return weatherResult;
                    }

                    if (permissionCheck.has(StringFog.decrypt(""))) {
                        String selfRequest = permissionCheck.optString(StringFog.decrypt(""));
                        byte errorKind = -1;
                        switch(selfRequest.hashCode()) {
                            case -879828873:
                                if (selfRequest.equals(StringFog.decrypt(""))) {
                                    errorKind = 0;
                                }
                                break;
                            case 1470557208:
                                if (selfRequest.equals(StringFog.decrypt(""))) {
                                    errorKind = 1;
                                }
                        }

                        switch(errorKind) {
                            case 0:
                                weatherResult.error = ERRORNO.NETWORK_ERROR;
                                break;
                            case 1:
                                weatherResult.error = ERRORNO.REQUEST_ERROR;
                                break;
                            default:
                                weatherResult.error = ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
                        }

                        return weatherResult;
                    }
                }

                if (!this.a(res, weatherResult, true)) {
                    this.a(totalJson, weatherResult);
                }
            } else {
                weatherResult.error = ERRORNO.RESULT_NOT_FOUND;
            }

            return weatherResult;
        } else {
            weatherResult.error = ERRORNO.RESULT_NOT_FOUND;
            return weatherResult;
        }
    }

    @Override
    public void a(SearchResult searchResult, Object listener) {
        if (listener != null) {
            if (listener instanceof OnGetWeatherResultListener) {
                OnGetWeatherResultListener weatherListener = (OnGetWeatherResultListener)listener;
                weatherListener.onGetWeatherResultListener((WeatherResult)searchResult);
            }

        }
    }
}
