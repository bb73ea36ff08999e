// Stand-in for the Baidu map SDK's coordinate systems (Baidu's BD09LL, China's GCJ02).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
