// Stand-in for Huawei AGConnect's configuration options interface.
package com.huawei.agconnect;

import android.content.Context;

public interface AGConnectOptions {
    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean orDefault);

    Context getContext();

    String getIdentifier();

    int getInt(String key);

    int getInt(String key, int orDefault);

    String getPackageName();

    AGCRoutePolicy getRoutePolicy();

    String getString(String key);

    String getString(String key, String orDefault);
}
