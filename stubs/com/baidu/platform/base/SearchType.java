// Stand-in for the Baidu map SDK's kinds of search request (only the kinds the callers name).
package com.baidu.platform.base;

public enum SearchType {
    f,
    q,
    r,
    s
}
