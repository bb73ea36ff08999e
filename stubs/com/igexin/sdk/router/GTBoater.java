// Stand-in for the Getui push SDK's module router (nothing to route here).
package com.igexin.sdk.router;

public final class GTBoater {
    private static final GTBoater INSTANCE = new GTBoater();

    public static GTBoater getInstance() {
        return INSTANCE;
    }
}
