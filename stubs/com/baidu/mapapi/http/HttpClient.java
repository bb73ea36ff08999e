// Stand-in for the Baidu map SDK's HTTP settings (whether downloads go over https).
package com.baidu.mapapi.http;

public class HttpClient {
    public static boolean isHttpsEnable = true;
}
