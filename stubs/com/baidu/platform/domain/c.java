// Stand-in for the Baidu map SDK's search server addresses (no Baidu server here: empty addresses).
package com.baidu.platform.domain;

public class c {
    /** The place-suggestion search address. */
    public String d() {
        return "";
    }
}
