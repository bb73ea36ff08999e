// Stand-in for the Getui push SDK's server addresses: none are known here (no Getui servers), set ones are kept.
package com.igexin.push.config;

import java.util.ArrayList;
import java.util.List;

public final class SDKUrlConfig {
    private static volatile String sConnectAddress = "";
    private static volatile String[] sXfrAddress = new String[0];
    private static volatile String[] sIdcConfigUrl = new String[0];
    private static volatile String sBiUploadServiceUrl = "";
    private static volatile String sLocation;

    public static String getConnectAddress() {
        return sConnectAddress;
    }

    public static String[] getXfrAddress() {
        return sXfrAddress;
    }

    public static boolean hasMultipleXfr() {
        return sXfrAddress.length > 1;
    }

    public static List<String> getDefaultXfrList() {
        return new ArrayList<>();
    }

    public static String getBiUploadServiceUrl() {
        return sBiUploadServiceUrl;
    }

    public static String[] getIdcConfigUrl() {
        return sIdcConfigUrl;
    }

    /** The IDC config addresses, comma-separated. */
    public static void setIdcConfigUrl(String urls) {
        sIdcConfigUrl = urls == null || urls.isEmpty() ? new String[0] : urls.split(",");
    }

    public static void setLocation(String location) {
        sLocation = location;
    }

    private SDKUrlConfig() {
    }
}
