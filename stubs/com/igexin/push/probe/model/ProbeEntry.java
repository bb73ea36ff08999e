// Stand-in for the Getui push SDK's server-given probe address (URL and expiry time).
package com.igexin.push.probe.model;

public class ProbeEntry {
    public String url;
    public long expireTime;
}
