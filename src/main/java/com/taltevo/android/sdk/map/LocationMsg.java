package com.taltevo.android.sdk.map;

/*
 * Written by P11 (office modules), whose resource detail opens the address map; the part that
 * owns the map wrapper may replace it.
 */
/** Where the device is: how it was found (BDLocation types), city, nearest place, address, coordinates. */
public class LocationMsg {
    private int locateType;
    private String city;
    private String poiName;
    private String address;
    private double latitude;
    private double longitude;

    public int getLocateType() {
        return locateType;
    }

    public void setLocateType(int locateType) {
        this.locateType = locateType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
