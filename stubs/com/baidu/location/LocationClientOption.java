// Stand-in for the Baidu location SDK's location request options.
package com.baidu.location;

public class LocationClientOption {
    public String coorType;
    public String addrType;
    public String prodName;
    public boolean openGps;
    public int scanSpan;
    public int timeOut;
    public int priority;
    public boolean location_change_notify;
    public boolean enableSimulateGps;
    public boolean mIsNeedDeviceDirect;
    public boolean isNeedAltitude;
    public boolean isNeedNewVersionRgc;
}
