package com.taltevo.android.sdk.map;

/**
 * One located place. The locate type follows the codes the callers test: 61 a satellite (GPS) fix,
 * 161 a network fix, 66 an offline (cached) fix, 62 no fix.
 */
public class LocationMsg {

    public static final int TYPE_GPS = 61;
    public static final int TYPE_NETWORK = 161;
    public static final int TYPE_OFFLINE = 66;
    public static final int TYPE_FAILED = 62;

    private int locateType = TYPE_FAILED;
    private double latitude;
    private double longitude;
    private String city;
    private String poiName;
    private String address;

    public int getLocateType() {
        return locateType;
    }

    public void setLocateType(int locateType) {
        this.locateType = locateType;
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
}
