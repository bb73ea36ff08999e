// Stand-in for the Getui push SDK's known device values.
package com.igexin.push.core;

public final class CoreState {
    public static String manufacturer;

    private CoreState() {
    }
}
