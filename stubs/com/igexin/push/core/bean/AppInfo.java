// Stand-in for the Getui push SDK's installed app entry of the app list report.
package com.igexin.push.core.bean;

public class AppInfo {
    public String packageName;
    public String appName;
    public int versionCode;
    public String versionName;
}
