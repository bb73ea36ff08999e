package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model;

/** The Wi-Fi a door device is told to use (posted on the event bus once the device took it). */
public class WifiConfig {
    private String wifiSsid;
    private String wifiPwd;

    public WifiConfig(String wifiSsid, String wifiPwd) {
        this.wifiSsid = wifiSsid;
        this.wifiPwd = wifiPwd;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }
}
