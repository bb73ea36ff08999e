// Stand-in for the Getui push SDK's connection actions (a: start, b: stop).
package com.igexin.connection;

public final class j {
    public static final int a = 1;
    public static final int b = 2;

    private j() {
    }
}
