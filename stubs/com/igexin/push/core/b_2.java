// Stand-in for the Getui push SDK's constants in its short API (ak: the unknown device id).
package com.igexin.push.core;

public final class b_2 {
    public static final String ak = "unknown";

    private b_2() {
    }
}
